/*
 * Gives typed access to a settings layout whose root is a ScrollView holding four SeekBars, nine
 * TextViews, an EditText, two ImageViews, guidelines and dividers. Only bind is offered, so the
 * caller supplies the already inflated root. bind passes the root and each required id to U1.b_2.a
 * in a fixed order and stops at the first null result, throwing a NullPointerException that names
 * that id. When all lookups succeed, it hands the views to the private constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.zaldanor.launcher.R;

public final class SeekBarSettingsBinding implements U1.a_2 {
    /**
     * The view given to bind, cast to ScrollView; the scrollView field holds the same object.
     */
    private final ScrollView root;

    /**
     * Filled from R.id.icon_image_seek.
     */
    public final ImageView iconImage;

    /**
     * Filled from R.id.settings_content, a looked-up view, unlike scrollView, which is the root
     * itself.
     */
    public final ConstraintLayout contentLayout;

    /**
     * Filled from R.id.settings_divider.
     */
    public final View divider;

    /**
     * startGuide and endGuide come from R.id.guide_start and R.id.guide_end.
     */
    public final Guideline startGuide;

    public final Guideline endGuide;

    public final View sectionDivider;

    public final ImageView logoImage;

    public final EditText valueField;

    public final TextView labelOne;

    public final TextView labelTwo;

    public final TextView labelThree;

    public final TextView labelFour;

    public final TextView labelFive;

    public final ScrollView scrollView;

    /**
     * The four SeekBars and the four value TextViews are bound independently; nothing in this
     * class links a bar to a value TextView or sets a listener.
     */
    public final SeekBar seekBarOne;

    public final View dividerOne;

    public final SeekBar seekBarTwo;

    public final SeekBar seekBarThree;

    public final View dividerTwo;

    public final SeekBar seekBarFour;

    public final View dividerThree;

    public final TextView valueOne;

    public final TextView valueTwo;

    public final TextView valueThree;

    public final TextView valueFour;

    /**
     * Private, so instances come only from bind. Its 26 parameters are stored by position, and
     * because nine of them are TextView, swapping two of the same type in bind's call still
     * compiles and binds the wrong view.
     */
    private SeekBarSettingsBinding(ScrollView rootView, ImageView iconImage,
            ConstraintLayout contentLayout, View divider, Guideline startGuide, Guideline endGuide,
            View sectionDivider, ImageView logoImage, EditText valueField, TextView labelOne,
            TextView labelTwo, TextView labelThree, TextView labelFour, TextView labelFive,
            ScrollView scrollView, SeekBar seekBarOne, View dividerOne, SeekBar seekBarTwo,
            SeekBar seekBarThree, View dividerTwo, SeekBar seekBarFour, View dividerThree,
            TextView valueOne, TextView valueTwo, TextView valueThree, TextView valueFour) {
        this.root = rootView;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.divider = divider;
        this.startGuide = startGuide;
        this.endGuide = endGuide;
        this.sectionDivider = sectionDivider;
        this.logoImage = logoImage;
        this.valueField = valueField;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.scrollView = scrollView;
        this.seekBarOne = seekBarOne;
        this.dividerOne = dividerOne;
        this.seekBarTwo = seekBarTwo;
        this.seekBarThree = seekBarThree;
        this.dividerTwo = dividerTwo;
        this.seekBarFour = seekBarFour;
        this.dividerThree = dividerThree;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
        this.valueFour = valueFour;
    }

    /**
     * Returns the root typed as ScrollView, so callers need no cast.
     */
    @Override public ScrollView getRoot() {
        return root;
    }

    /**
     * Requires the root of this layout, as a ScrollView; the lookup order, from icon_image_seek to
     * value_four, decides which id is reported when several are missing.
     */
    public static SeekBarSettingsBinding bind(View rootView) {
        int id;
        // Each break skips the return and falls to the throw after the block, with id still set to
        // the id whose view was missing.
        missingId: {
            id = R.id.icon_image_seek;
            // A view found under this id but of another class makes the cast throw
            // ClassCastException instead of the missing-view error.
            ImageView iconImageSeek = (ImageView) U1.b_2.a(rootView, id);
            if (iconImageSeek == null) {
                break missingId;
            }

            id = R.id.settings_content;
            ConstraintLayout contentLayout = (ConstraintLayout) U1.b_2.a(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.settings_divider;
            View divider = U1.b_2.a(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.guide_start;
            Guideline guideStart = (Guideline) U1.b_2.a(rootView, id);
            if (guideStart == null) {
                break missingId;
            }

            id = R.id.guide_end;
            Guideline guideEnd = (Guideline) U1.b_2.a(rootView, id);
            if (guideEnd == null) {
                break missingId;
            }

            id = R.id.section_divider;
            View sectionDivider = U1.b_2.a(rootView, id);
            if (sectionDivider == null) {
                break missingId;
            }

            id = R.id.logo_image;
            ImageView logoImage = (ImageView) U1.b_2.a(rootView, id);
            if (logoImage == null) {
                break missingId;
            }

            id = R.id.value_field;
            EditText valueField = (EditText) U1.b_2.a(rootView, id);
            if (valueField == null) {
                break missingId;
            }

            id = R.id.label_one;
            TextView labelOne = (TextView) U1.b_2.a(rootView, id);
            if (labelOne == null) {
                break missingId;
            }

            id = R.id.label_two;
            TextView labelTwo = (TextView) U1.b_2.a(rootView, id);
            if (labelTwo == null) {
                break missingId;
            }

            id = R.id.label_three;
            TextView labelThree = (TextView) U1.b_2.a(rootView, id);
            if (labelThree == null) {
                break missingId;
            }

            id = R.id.label_four;
            TextView labelFour = (TextView) U1.b_2.a(rootView, id);
            if (labelFour == null) {
                break missingId;
            }

            id = R.id.label_five;
            TextView labelFive = (TextView) U1.b_2.a(rootView, id);
            if (labelFive == null) {
                break missingId;
            }

            // Reached only after the thirteen lookups above succeed, so their missing-view errors
            // come before the ClassCastException a non-ScrollView root would raise here.
            ScrollView scrollView = (ScrollView) rootView;

            id = R.id.seek_bar_one;
            SeekBar seekBarOne = (SeekBar) U1.b_2.a(rootView, id);
            if (seekBarOne == null) {
                break missingId;
            }

            id = R.id.divider_one;
            View dividerOne = U1.b_2.a(rootView, id);
            if (dividerOne == null) {
                break missingId;
            }

            id = R.id.seek_bar_two;
            SeekBar seekBarTwo = (SeekBar) U1.b_2.a(rootView, id);
            if (seekBarTwo == null) {
                break missingId;
            }

            id = R.id.seek_bar_three;
            SeekBar seekBarThree = (SeekBar) U1.b_2.a(rootView, id);
            if (seekBarThree == null) {
                break missingId;
            }

            id = R.id.divider_two;
            View dividerTwo = U1.b_2.a(rootView, id);
            if (dividerTwo == null) {
                break missingId;
            }

            id = R.id.seek_bar_four;
            SeekBar seekBarFour = (SeekBar) U1.b_2.a(rootView, id);
            if (seekBarFour == null) {
                break missingId;
            }

            id = R.id.divider_three;
            View dividerThree = U1.b_2.a(rootView, id);
            if (dividerThree == null) {
                break missingId;
            }

            id = R.id.value_one;
            TextView valueOne = (TextView) U1.b_2.a(rootView, id);
            if (valueOne == null) {
                break missingId;
            }

            id = R.id.value_two;
            TextView valueTwo = (TextView) U1.b_2.a(rootView, id);
            if (valueTwo == null) {
                break missingId;
            }

            id = R.id.value_three;
            TextView valueThree = (TextView) U1.b_2.a(rootView, id);
            if (valueThree == null) {
                break missingId;
            }

            id = R.id.value_four;
            TextView valueFour = (TextView) U1.b_2.a(rootView, id);
            if (valueFour == null) {
                break missingId;
            }

            // Positions must match the constructor: iconImageSeek becomes iconImage, guideStart
            // becomes startGuide, and the root is passed twice, as root and as scrollView.
            return new SeekBarSettingsBinding((ScrollView) rootView, iconImageSeek, contentLayout, divider, guideStart, guideEnd, sectionDivider, logoImage, valueField, labelOne, labelTwo, labelThree, labelFour, labelFive, scrollView, seekBarOne, dividerOne, seekBarTwo, seekBarThree, dividerTwo, seekBarFour, dividerThree, valueOne, valueTwo, valueThree, valueFour);
        }
        // Example: labels one and two are found but label_three is absent, so id holds
        // R.id.label_three, and the message ends with a resource name of the form
        // package:id/label_three.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
