/*
 * Builds a fixed table of Compose colour values once, when the class is initialised, and hands
 * each one out through a static getter. Every field comes from passing a 32-bit ARGB literal to
 * ColorKt.Color, so the stored long is Compose's packed Color encoding rather than the literal
 * itself. Nothing is mutable and no call order matters: the first getter call triggers class
 * initialisation, and later calls only read the finished fields. Many literals repeat across
 * fields, so different getters can return equal values, yet each field is still edited on its own.
 */
package app.design.theme;

import androidx.compose.ui.graphics.ColorKt;

/**
 * Abstract and static-only, so callers never create an instance. The fields are private, so every
 * read outside this class goes through a getter.
 */
public abstract class ColorPalette {
    /**
     * ColorKt.Color(long) keeps only the low 32 bits of its argument and moves them into the upper
     * half of the long it returns, leaving the low half zero. Every literal in this table is at
     * most 4294967295, the largest unsigned 32-bit value, so no bits are lost. Comparing a
     * getter's result with the literal written here therefore fails; compare two getter results
     * instead.
     */
    private static final long argb1 = ColorKt.Color(4281156300L);
    /**
     * This literal is repeated by argb6, argb10, argb14, argb31, argb37 and many later fields,
     * including argb212. Each is a separate constant, so changing this line leaves all the others
     * untouched.
     */
    private static final long argb2 = ColorKt.Color(4294967295L);
    /**
     * The same literal initialises argb38 and argb108, so getArgb3, getArgb38 and getArgb108
     * return equal longs.
     */
    private static final long argb3 = ColorKt.Color(4282998245L);
    /**
     * Shares its literal with argb109; the two getters return equal values but the fields are
     * edited separately.
     */
    private static final long argb4 = ColorKt.Color(4293782783L);
    private static final long argb5 = ColorKt.Color(4278210501L);
    private static final long argb6 = ColorKt.Color(4294967295L);
    /**
     * argb7 and argb112 hold the same literal, as do argb8 and argb113 on the next line.
     */
    private static final long argb7 = ColorKt.Color(4278216184L);
    private static final long argb8 = ColorKt.Color(4294178047L);
    /**
     * Repeated in argb44, so getArgb9 and getArgb44 agree.
     */
    private static final long argb9 = ColorKt.Color(4281341826L);
    private static final long argb10 = ColorKt.Color(4294967295L);
    /**
     * The same literal appears in argb46, argb81 and argb116. All four getters return equal longs
     * until one of these lines is changed.
     */
    private static final long argb11 = ColorKt.Color(4282856345L);
    /**
     * Matches argb117.
     */
    private static final long argb12 = ColorKt.Color(4290226431L);
    private static final long argb13 = ColorKt.Color(4290386458L);
    private static final long argb14 = ColorKt.Color(4294967295L);
    /**
     * argb15 matches argb121, and argb16 on the next line matches argb120.
     */
    private static final long argb15 = ColorKt.Color(4294957782L);
    private static final long argb16 = ColorKt.Color(4287823882L);
    /**
     * This literal recurs in argb19, argb30, argb52, argb54, argb65, argb87, argb89 and argb100.
     * argb18 on the next line shares its literal with argb20, argb53, argb88 and argb137.
     */
    private static final long argb17 = ColorKt.Color(4294703359L);
    private static final long argb18 = ColorKt.Color(4279900963L);
    private static final long argb19 = ColorKt.Color(4294703359L);
    private static final long argb20 = ColorKt.Color(4279900963L);
    /**
     * Repeated in argb56 and argb91.
     */
    private static final long argb21 = ColorKt.Color(4292993523L);
    /**
     * The same literal initialises argb126, argb129, argb161 and argb196.
     */
    private static final long argb22 = ColorKt.Color(4282730068L);
    private static final long argb23 = ColorKt.Color(4285888134L);
    /**
     * Matches argb127.
     */
    private static final long argb24 = ColorKt.Color(4291151319L);
    /**
     * This literal is reused by many fields further down, among them argb60, argb90, argb92,
     * argb95, argb130, argb144, argb165, argb200 and argb211. A search for the literal finds them
     * all, while a search for the field name finds only this one.
     */
    private static final long argb25 = ColorKt.Color(4278190080L);
    /**
     * Shared with argb61, argb96, argb132 and argb208.
     */
    private static final long argb26 = ColorKt.Color(4281282616L);
    /**
     * Shared with argb62 and argb102.
     */
    private static final long argb27 = ColorKt.Color(4294045691L);
    /**
     * The same literal sets argb63, argb98 and argb106.
     */
    private static final long argb28 = ColorKt.Color(4290561023L);
    private static final long argb29 = ColorKt.Color(4292532708L);
    private static final long argb30 = ColorKt.Color(4294703359L);
    private static final long argb31 = ColorKt.Color(4294967295L);
    /**
     * Matches argb67.
     */
    private static final long argb32 = ColorKt.Color(4294243070L);
    private static final long argb33 = ColorKt.Color(4293848312L);
    /**
     * Matches argb68.
     */
    private static final long argb34 = ColorKt.Color(4293519347L);
    /**
     * This literal also sets argb103, argb123, argb125, argb131, argb158, argb166, argb193 and
     * argb201.
     */
    private static final long argb35 = ColorKt.Color(4293124589L);
    private static final long argb36 = ColorKt.Color(4278197927L);
    private static final long argb37 = ColorKt.Color(4294967295L);
    /**
     * Holds the same literal as argb3 and argb108.
     */
    private static final long argb38 = ColorKt.Color(4282998245L);
    private static final long argb39 = ColorKt.Color(4294967295L);
    private static final long argb40 = ColorKt.Color(4278202496L);
    private static final long argb41 = ColorKt.Color(4294967295L);
    private static final long argb42 = ColorKt.Color(4278215666L);
    private static final long argb43 = ColorKt.Color(4294967295L);
    private static final long argb44 = ColorKt.Color(4281341826L);
    private static final long argb45 = ColorKt.Color(4294967295L);
    /**
     * Same literal as argb11, argb81 and argb116.
     */
    private static final long argb46 = ColorKt.Color(4282856345L);
    private static final long argb47 = ColorKt.Color(4292991487L);
    private static final long argb48 = ColorKt.Color(4285792262L);
    private static final long argb49 = ColorKt.Color(4294967295L);
    private static final long argb50 = ColorKt.Color(4291767335L);
    private static final long argb51 = ColorKt.Color(4294967295L);
    private static final long argb52 = ColorKt.Color(4294703359L);
    private static final long argb53 = ColorKt.Color(4279900963L);
    private static final long argb54 = ColorKt.Color(4294703359L);
    private static final long argb55 = ColorKt.Color(4279243032L);
    private static final long argb56 = ColorKt.Color(4292993523L);
    private static final long argb57 = ColorKt.Color(4281611587L);
    private static final long argb58 = ColorKt.Color(4283453792L);
    private static final long argb59 = ColorKt.Color(4285230204L);
    /**
     * Same literal as argb25 and the other fields that repeat it.
     */
    private static final long argb60 = ColorKt.Color(4278190080L);
    private static final long argb61 = ColorKt.Color(4281282616L);
    private static final long argb62 = ColorKt.Color(4294045691L);
    private static final long argb63 = ColorKt.Color(4290561023L);
    /**
     * Matches argb105; the two getters return equal values.
     */
    private static final long argb64 = ColorKt.Color(4291282385L);
    private static final long argb65 = ColorKt.Color(4294703359L);
    private static final long argb66 = ColorKt.Color(4294967295L);
    private static final long argb67 = ColorKt.Color(4294243070L);
    private static final long argb68 = ColorKt.Color(4293519347L);
    private static final long argb69 = ColorKt.Color(4292729831L);
    private static final long argb70 = ColorKt.Color(4292006108L);
    private static final long argb71 = ColorKt.Color(4278196108L);
    private static final long argb72 = ColorKt.Color(4294967295L);
    private static final long argb73 = ColorKt.Color(4280169921L);
    private static final long argb74 = ColorKt.Color(4294967295L);
    private static final long argb75 = ColorKt.Color(4278200171L);
    private static final long argb76 = ColorKt.Color(4294967295L);
    private static final long argb77 = ColorKt.Color(4278207143L);
    private static final long argb78 = ColorKt.Color(4294967295L);
    private static final long argb79 = ColorKt.Color(4281143935L);
    private static final long argb80 = ColorKt.Color(4294967295L);
    private static final long argb81 = ColorKt.Color(4282856345L);
    private static final long argb82 = ColorKt.Color(4294967295L);
    private static final long argb83 = ColorKt.Color(4284481540L);
    private static final long argb84 = ColorKt.Color(4294967295L);
    private static final long argb85 = ColorKt.Color(4288151562L);
    private static final long argb86 = ColorKt.Color(4294967295L);
    private static final long argb87 = ColorKt.Color(4294703359L);
    private static final long argb88 = ColorKt.Color(4279900963L);
    private static final long argb89 = ColorKt.Color(4294703359L);
    private static final long argb90 = ColorKt.Color(4278190080L);
    private static final long argb91 = ColorKt.Color(4292993523L);
    private static final long argb92 = ColorKt.Color(4278190080L);
    private static final long argb93 = ColorKt.Color(4280953657L);
    private static final long argb94 = ColorKt.Color(4282861655L);
    private static final long argb95 = ColorKt.Color(4278190080L);
    private static final long argb96 = ColorKt.Color(4281282616L);
    private static final long argb97 = ColorKt.Color(4294967295L);
    private static final long argb98 = ColorKt.Color(4290561023L);
    private static final long argb99 = ColorKt.Color(4290361539L);
    private static final long argb100 = ColorKt.Color(4294703359L);
    private static final long argb101 = ColorKt.Color(4294967295L);
    private static final long argb102 = ColorKt.Color(4294045691L);
    private static final long argb103 = ColorKt.Color(4293124589L);
    private static final long argb104 = ColorKt.Color(4292203487L);
    private static final long argb105 = ColorKt.Color(4291282385L);
    private static final long argb106 = ColorKt.Color(4290561023L);
    /**
     * From here on several literals from the first fields return: argb108 repeats argb3, argb109
     * repeats argb4, argb112 repeats argb7, and argb113 repeats argb8.
     */
    private static final long argb107 = ColorKt.Color(4278196888L);
    private static final long argb108 = ColorKt.Color(4282998245L);
    private static final long argb109 = ColorKt.Color(4293782783L);
    private static final long argb110 = ColorKt.Color(4289906175L);
    private static final long argb111 = ColorKt.Color(4278201204L);
    private static final long argb112 = ColorKt.Color(4278216184L);
    private static final long argb113 = ColorKt.Color(4294178047L);
    private static final long argb114 = ColorKt.Color(4291477247L);
    private static final long argb115 = ColorKt.Color(4281407875L);
    private static final long argb116 = ColorKt.Color(4282856345L);
    private static final long argb117 = ColorKt.Color(4290226431L);
    /**
     * argb118 and argb119 use literals not found elsewhere in the table. argb120 and argb121
     * repeat argb16 and argb15.
     */
    private static final long argb118 = ColorKt.Color(4294948011L);
    private static final long argb119 = ColorKt.Color(4285071365L);
    private static final long argb120 = ColorKt.Color(4287823882L);
    private static final long argb121 = ColorKt.Color(4294957782L);
    /**
     * This literal also sets argb124, argb134, argb157, argb159, argb169, argb192, argb194 and
     * argb204.
     */
    private static final long argb122 = ColorKt.Color(4279374619L);
    private static final long argb123 = ColorKt.Color(4293124589L);
    private static final long argb124 = ColorKt.Color(4279374619L);
    private static final long argb125 = ColorKt.Color(4293124589L);
    private static final long argb126 = ColorKt.Color(4282730068L);
    private static final long argb127 = ColorKt.Color(4291151319L);
    /**
     * Matches argb164.
     */
    private static final long argb128 = ColorKt.Color(4287598496L);
    private static final long argb129 = ColorKt.Color(4282730068L);
    private static final long argb130 = ColorKt.Color(4278190080L);
    private static final long argb131 = ColorKt.Color(4293124589L);
    private static final long argb132 = ColorKt.Color(4281282616L);
    private static final long argb133 = ColorKt.Color(4282011351L);
    private static final long argb134 = ColorKt.Color(4279374619L);
    private static final long argb135 = ColorKt.Color(4281874497L);
    private static final long argb136 = ColorKt.Color(4279045653L);
    private static final long argb137 = ColorKt.Color(4279900963L);
    /**
     * argb138 matches argb207, and argb139 on the next line matches argb167.
     */
    private static final long argb138 = ColorKt.Color(4280164135L);
    private static final long argb139 = ColorKt.Color(4280887602L);
    private static final long argb140 = ColorKt.Color(4281611325L);
    /**
     * From argb141 to argb155 most literals are used only once, apart from the one that argb144,
     * argb148 and argb152 share with argb25.
     */
    private static final long argb141 = ColorKt.Color(4292336383L);
    private static final long argb142 = ColorKt.Color(4278195067L);
    private static final long argb143 = ColorKt.Color(4285892351L);
    private static final long argb144 = ColorKt.Color(4278190080L);
    private static final long argb145 = ColorKt.Color(4292008959L);
    private static final long argb146 = ColorKt.Color(4278198621L);
    private static final long argb147 = ColorKt.Color(4284255231L);
    private static final long argb148 = ColorKt.Color(4278190080L);
    private static final long argb149 = ColorKt.Color(4292925439L);
    private static final long argb150 = ColorKt.Color(4280681849L);
    private static final long argb151 = ColorKt.Color(4287922923L);
    private static final long argb152 = ColorKt.Color(4278190080L);
    private static final long argb153 = ColorKt.Color(4294955724L);
    private static final long argb154 = ColorKt.Color(4283695107L);
    private static final long argb155 = ColorKt.Color(4294923337L);
    private static final long argb156 = ColorKt.Color(4278190080L);
    private static final long argb157 = ColorKt.Color(4279374619L);
    private static final long argb158 = ColorKt.Color(4293124589L);
    private static final long argb159 = ColorKt.Color(4279374619L);
    private static final long argb160 = ColorKt.Color(4294967295L);
    private static final long argb161 = ColorKt.Color(4282730068L);
    private static final long argb162 = ColorKt.Color(4292598765L);
    private static final long argb163 = ColorKt.Color(4289769666L);
    private static final long argb164 = ColorKt.Color(4287598496L);
    private static final long argb165 = ColorKt.Color(4278190080L);
    private static final long argb166 = ColorKt.Color(4293124589L);
    private static final long argb167 = ColorKt.Color(4280887602L);
    /**
     * Matches argb203; getArgb168 and getArgb203 therefore return equal longs.
     */
    private static final long argb168 = ColorKt.Color(4280038336L);
    private static final long argb169 = ColorKt.Color(4279374619L);
    private static final long argb170 = ColorKt.Color(4282598477L);
    /**
     * argb170 through argb175 each use a literal found nowhere else in the table.
     */
    private static final long argb171 = ColorKt.Color(4278585102L);
    private static final long argb172 = ColorKt.Color(4280032549L);
    private static final long argb173 = ColorKt.Color(4280756016L);
    private static final long argb174 = ColorKt.Color(4281414203L);
    private static final long argb175 = ColorKt.Color(4282203462L);
    /**
     * Matches argb198.
     */
    private static final long argb176 = ColorKt.Color(4293914367L);
    private static final long argb177 = ColorKt.Color(4278190080L);
    private static final long argb178 = ColorKt.Color(4290232063L);
    private static final long argb179 = ColorKt.Color(4278191157L);
    private static final long argb180 = ColorKt.Color(4293783551L);
    private static final long argb181 = ColorKt.Color(4278190080L);
    private static final long argb182 = ColorKt.Color(4289577471L);
    private static final long argb183 = ColorKt.Color(4278192422L);
    private static final long argb184 = ColorKt.Color(4294176255L);
    private static final long argb185 = ColorKt.Color(4278190080L);
    private static final long argb186 = ColorKt.Color(4291214079L);
    /**
     * argb187 and argb188 use literals not repeated elsewhere; argb189 repeats the literal of
     * argb25.
     */
    private static final long argb187 = ColorKt.Color(4278911030L);
    private static final long argb188 = ColorKt.Color(4294962409L);
    private static final long argb189 = ColorKt.Color(4278190080L);
    private static final long argb190 = ColorKt.Color(4294946468L);
    private static final long argb191 = ColorKt.Color(4280418305L);
    private static final long argb192 = ColorKt.Color(4279374619L);
    private static final long argb193 = ColorKt.Color(4293124589L);
    private static final long argb194 = ColorKt.Color(4279374619L);
    private static final long argb195 = ColorKt.Color(4294967295L);
    private static final long argb196 = ColorKt.Color(4282730068L);
    private static final long argb197 = ColorKt.Color(4294967295L);
    private static final long argb198 = ColorKt.Color(4293914367L);
    /**
     * argb199 uses its own literal; argb197 and argb198 on the lines above repeat argb2 and
     * argb176.
     */
    private static final long argb199 = ColorKt.Color(4290888147L);
    private static final long argb200 = ColorKt.Color(4278190080L);
    private static final long argb201 = ColorKt.Color(4293124589L);
    private static final long argb202 = ColorKt.Color(4278190080L);
    private static final long argb203 = ColorKt.Color(4280038336L);
    private static final long argb204 = ColorKt.Color(4279374619L);
    /**
     * argb205 has a literal not found elsewhere; argb206 next repeats argb25.
     */
    private static final long argb205 = ColorKt.Color(4283387737L);
    private static final long argb206 = ColorKt.Color(4278190080L);
    private static final long argb207 = ColorKt.Color(4280164135L);
    private static final long argb208 = ColorKt.Color(4281282616L);
    /**
     * argb209 and argb210 each use a literal that appears only once in the table.
     */
    private static final long argb209 = ColorKt.Color(4282006340L);
    private static final long argb210 = ColorKt.Color(4282795599L);
    private static final long argb211 = ColorKt.Color(4278190080L);
    private static final long argb212 = ColorKt.Color(4294967295L);
    /**
     * The last field to be initialised. Static final fields are set in declaration order during
     * class initialisation, so every field holds its value before any getter can return.
     */
    private static final long argb213 = ColorKt.Color(4292730333L);

    /**
     * The getters follow no numeric order, so find them by name. This one returns the same long as
     * getArgb168, because both fields use one literal.
     */
    public static final long getArgb203() {
        return argb203;
    }

    /**
     * Returns a primitive long, so Java callers get the packed value directly, with no wrapper
     * object. It equals getArgb2 because both fields share a literal.
     */
    public static final long getArgb76() {
        return argb76;
    }

    /**
     * Equal to getArgb25, since argb165 repeats that literal.
     */
    public static final long getArgb165() {
        return argb165;
    }

    /**
     * Returns the value shared by argb122, argb134, argb157 and the other fields built from that
     * literal.
     */
    public static final long getArgb124() {
        return argb124;
    }

    public static final long getArgb168() {
        return argb168;
    }

    public static final long getArgb41() {
        return argb41;
    }

    public static final long getArgb25() {
        return argb25;
    }

    /**
     * Same value as getArgb124 and getArgb122.
     */
    public static final long getArgb194() {
        return argb194;
    }

    public static final long getArgb28() {
        return argb28;
    }

    public static final long getArgb125() {
        return argb125;
    }

    /**
     * Same value as getArgb25.
     */
    public static final long getArgb95() {
        return argb95;
    }

    public static final long getArgb159() {
        return argb159;
    }

    /**
     * Same value as getArgb28, getArgb63 and getArgb106.
     */
    public static final long getArgb98() {
        return argb98;
    }

    public static final long getArgb195() {
        return argb195;
    }

    public static final long getArgb60() {
        return argb60;
    }

    public static final long getArgb134() {
        return argb134;
    }

    public static final long getArgb63() {
        return argb63;
    }

    public static final long getArgb160() {
        return argb160;
    }

    /**
     * Equal to getArgb7.
     */
    public static final long getArgb112() {
        return argb112;
    }

    public static final long getArgb204() {
        return argb204;
    }

    public static final long getArgb131() {
        return argb131;
    }

    /**
     * Equal to getArgb18, getArgb53, getArgb88 and getArgb137.
     */
    public static final long getArgb20() {
        return argb20;
    }

    public static final long getArgb182() {
        return argb182;
    }

    public static final long getArgb169() {
        return argb169;
    }

    public static final long getArgb201() {
        return argb201;
    }

    public static final long getArgb90() {
        return argb90;
    }

    public static final long getArgb147() {
        return argb147;
    }

    public static final long getArgb29() {
        return argb29;
    }

    public static final long getArgb166() {
        return argb166;
    }

    public static final long getArgb55() {
        return argb55;
    }

    /**
     * argb7's literal is also used by argb112, so this getter and getArgb112 agree.
     */
    public static final long getArgb7() {
        return argb7;
    }

    public static final long getArgb99() {
        return argb99;
    }

    public static final long getArgb26() {
        return argb26;
    }

    public static final long getArgb127() {
        return argb127;
    }

    public static final long getArgb77() {
        return argb77;
    }

    /**
     * Equal to getArgb105.
     */
    public static final long getArgb64() {
        return argb64;
    }

    public static final long getArgb96() {
        return argb96;
    }

    public static final long getArgb197() {
        return argb197;
    }

    public static final long getArgb42() {
        return argb42;
    }

    public static final long getArgb19() {
        return argb19;
    }

    public static final long getArgb61() {
        return argb61;
    }

    /**
     * argb162 uses a literal found only once in the table.
     */
    public static final long getArgb162() {
        return argb162;
    }

    public static final long getArgb110() {
        return argb110;
    }

    public static final long getArgb89() {
        return argb89;
    }

    /**
     * Returns the literal also held by argb35, argb103 and the rest of that group.
     */
    public static final long getArgb123() {
        return argb123;
    }

    public static final long getArgb22() {
        return argb22;
    }

    public static final long getArgb180() {
        return argb180;
    }

    public static final long getArgb54() {
        return argb54;
    }

    public static final long getArgb193() {
        return argb193;
    }

    public static final long getArgb92() {
        return argb92;
    }

    public static final long getArgb145() {
        return argb145;
    }

    public static final long getArgb126() {
        return argb126;
    }

    public static final long getArgb158() {
        return argb158;
    }

    public static final long getArgb57() {
        return argb57;
    }

    /**
     * argb5 uses a literal not repeated elsewhere in the table.
     */
    public static final long getArgb5() {
        return argb5;
    }

    public static final long getArgb196() {
        return argb196;
    }

    public static final long getArgb212() {
        return argb212;
    }

    public static final long getArgb117() {
        return argb117;
    }

    public static final long getArgb75() {
        return argb75;
    }

    public static final long getArgb161() {
        return argb161;
    }

    public static final long getArgb18() {
        return argb18;
    }

    public static final long getArgb187() {
        return argb187;
    }

    public static final long getArgb40() {
        return argb40;
    }

    public static final long getArgb21() {
        return argb21;
    }

    public static final long getArgb88() {
        return argb88;
    }

    public static final long getArgb152() {
        return argb152;
    }

    public static final long getArgb135() {
        return argb135;
    }

    public static final long getArgb91() {
        return argb91;
    }

    public static final long getArgb53() {
        return argb53;
    }

    /**
     * Equal to getArgb117.
     */
    public static final long getArgb12() {
        return argb12;
    }

    public static final long getArgb205() {
        return argb205;
    }

    public static final long getArgb56() {
        return argb56;
    }

    /**
     * Equal to getArgb15.
     */
    public static final long getArgb121() {
        return argb121;
    }

    public static final long getArgb82() {
        return argb82;
    }

    public static final long getArgb170() {
        return argb170;
    }

    public static final long getArgb116() {
        return argb116;
    }

    public static final long getArgb191() {
        return argb191;
    }

    public static final long getArgb47() {
        return argb47;
    }

    public static final long getArgb30() {
        return argb30;
    }

    public static final long getArgb186() {
        return argb186;
    }

    public static final long getArgb156() {
        return argb156;
    }

    public static final long getArgb115() {
        return argb115;
    }

    public static final long getArgb100() {
        return argb100;
    }

    public static final long getArgb151() {
        return argb151;
    }

    /**
     * Equal to getArgb120.
     */
    public static final long getArgb16() {
        return argb16;
    }

    public static final long getArgb185() {
        return argb185;
    }

    public static final long getArgb65() {
        return argb65;
    }

    public static final long getArgb11() {
        return argb11;
    }

    public static final long getArgb86() {
        return argb86;
    }

    public static final long getArgb150() {
        return argb150;
    }

    public static final long getArgb138() {
        return argb138;
    }

    public static final long getArgb81() {
        return argb81;
    }

    public static final long getArgb51() {
        return argb51;
    }

    public static final long getArgb10() {
        return argb10;
    }

    /**
     * Equal to getArgb26, getArgb61, getArgb96 and getArgb132.
     */
    public static final long getArgb208() {
        return argb208;
    }

    public static final long getArgb46() {
        return argb46;
    }

    public static final long getArgb119() {
        return argb119;
    }

    public static final long getArgb80() {
        return argb80;
    }

    public static final long getArgb173() {
        return argb173;
    }

    public static final long getArgb114() {
        return argb114;
    }

    public static final long getArgb189() {
        return argb189;
    }

    public static final long getArgb45() {
        return argb45;
    }

    public static final long getArgb139() {
        return argb139;
    }

    public static final long getArgb184() {
        return argb184;
    }

    public static final long getArgb122() {
        return argb122;
    }

    public static final long getArgb154() {
        return argb154;
    }

    /**
     * Equal to getArgb164.
     */
    public static final long getArgb128() {
        return argb128;
    }

    public static final long getArgb209() {
        return argb209;
    }

    public static final long getArgb149() {
        return argb149;
    }

    public static final long getArgb192() {
        return argb192;
    }

    public static final long getArgb14() {
        return argb14;
    }

    /**
     * Equal to getArgb176.
     */
    public static final long getArgb198() {
        return argb198;
    }

    public static final long getArgb174() {
        return argb174;
    }

    public static final long getArgb9() {
        return argb9;
    }

    public static final long getArgb157() {
        return argb157;
    }

    public static final long getArgb84() {
        return argb84;
    }

    public static final long getArgb163() {
        return argb163;
    }

    public static final long getArgb34() {
        return argb34;
    }

    public static final long getArgb79() {
        return argb79;
    }

    public static final long getArgb211() {
        return argb211;
    }

    public static final long getArgb49() {
        return argb49;
    }

    public static final long getArgb23() {
        return argb23;
    }

    public static final long getArgb104() {
        return argb104;
    }

    public static final long getArgb44() {
        return argb44;
    }

    public static final long getArgb17() {
        return argb17;
    }

    public static final long getArgb109() {
        return argb109;
    }

    public static final long getArgb93() {
        return argb93;
    }

    public static final long getArgb69() {
        return argb69;
    }

    public static final long getArgb87() {
        return argb87;
    }

    public static final long getArgb179() {
        return argb179;
    }

    public static final long getArgb58() {
        return argb58;
    }

    public static final long getArgb140() {
        return argb140;
    }

    public static final long getArgb52() {
        return argb52;
    }

    public static final long getArgb144() {
        return argb144;
    }

    /**
     * Equal to getArgb22, getArgb126, getArgb161 and getArgb196.
     */
    public static final long getArgb129() {
        return argb129;
    }

    public static final long getArgb210() {
        return argb210;
    }

    public static final long getArgb120() {
        return argb120;
    }

    public static final long getArgb4() {
        return argb4;
    }

    public static final long getArgb199() {
        return argb199;
    }

    public static final long getArgb175() {
        return argb175;
    }

    public static final long getArgb190() {
        return argb190;
    }

    public static final long getArgb74() {
        return argb74;
    }

    public static final long getArgb164() {
        return argb164;
    }

    public static final long getArgb35() {
        return argb35;
    }

    public static final long getArgb155() {
        return argb155;
    }

    public static final long getArgb39() {
        return argb39;
    }

    public static final long getArgb24() {
        return argb24;
    }

    /**
     * Equal to getArgb64.
     */
    public static final long getArgb105() {
        return argb105;
    }

    public static final long getArgb15() {
        return argb15;
    }

    public static final long getArgb107() {
        return argb107;
    }

    public static final long getArgb94() {
        return argb94;
    }

    public static final long getArgb70() {
        return argb70;
    }

    public static final long getArgb85() {
        return argb85;
    }

    public static final long getArgb177() {
        return argb177;
    }

    public static final long getArgb59() {
        return argb59;
    }

    public static final long getArgb33() {
        return argb33;
    }

    public static final long getArgb50() {
        return argb50;
    }

    public static final long getArgb142() {
        return argb142;
    }

    public static final long getArgb108() {
        return argb108;
    }

    public static final long getArgb103() {
        return argb103;
    }

    public static final long getArgb118() {
        return argb118;
    }

    /**
     * argb2 is the first field built from the literal that argb6, argb10, argb212 and many others
     * repeat, so all of their getters return this same long.
     */
    public static final long getArgb2() {
        return argb2;
    }

    public static final long getArgb178() {
        return argb178;
    }

    public static final long getArgb68() {
        return argb68;
    }

    public static final long getArgb188() {
        return argb188;
    }

    public static final long getArgb72() {
        return argb72;
    }

    public static final long getArgb143() {
        return argb143;
    }

    public static final long getArgb137() {
        return argb137;
    }

    public static final long getArgb153() {
        return argb153;
    }

    public static final long getArgb37() {
        return argb37;
    }

    /**
     * Equal to getArgb38 and getArgb108.
     */
    public static final long getArgb3() {
        return argb3;
    }

    /**
     * Equal to getArgb138.
     */
    public static final long getArgb207() {
        return argb207;
    }

    public static final long getArgb13() {
        return argb13;
    }

    public static final long getArgb113() {
        return argb113;
    }

    public static final long getArgb73() {
        return argb73;
    }

    public static final long getArgb172() {
        return argb172;
    }

    public static final long getArgb83() {
        return argb83;
    }

    public static final long getArgb183() {
        return argb183;
    }

    public static final long getArgb38() {
        return argb38;
    }

    public static final long getArgb32() {
        return argb32;
    }

    public static final long getArgb48() {
        return argb48;
    }

    public static final long getArgb148() {
        return argb148;
    }

    public static final long getArgb106() {
        return argb106;
    }

    public static final long getArgb102() {
        return argb102;
    }

    public static final long getArgb132() {
        return argb132;
    }

    public static final long getArgb8() {
        return argb8;
    }

    public static final long getArgb176() {
        return argb176;
    }

    public static final long getArgb67() {
        return argb67;
    }

    public static final long getArgb202() {
        return argb202;
    }

    public static final long getArgb78() {
        return argb78;
    }

    public static final long getArgb141() {
        return argb141;
    }

    public static final long getArgb136() {
        return argb136;
    }

    /**
     * Equal to getArgb139.
     */
    public static final long getArgb167() {
        return argb167;
    }

    public static final long getArgb43() {
        return argb43;
    }

    /**
     * argb1 uses a literal found nowhere else, so no other getter returns this value.
     */
    public static final long getArgb1() {
        return argb1;
    }

    public static final long getArgb206() {
        return argb206;
    }

    public static final long getArgb27() {
        return argb27;
    }

    public static final long getArgb111() {
        return argb111;
    }

    public static final long getArgb71() {
        return argb71;
    }

    public static final long getArgb171() {
        return argb171;
    }

    public static final long getArgb97() {
        return argb97;
    }

    public static final long getArgb181() {
        return argb181;
    }

    public static final long getArgb36() {
        return argb36;
    }

    public static final long getArgb31() {
        return argb31;
    }

    public static final long getArgb62() {
        return argb62;
    }

    public static final long getArgb146() {
        return argb146;
    }

    public static final long getArgb130() {
        return argb130;
    }

    public static final long getArgb101() {
        return argb101;
    }

    public static final long getArgb133() {
        return argb133;
    }

    public static final long getArgb6() {
        return argb6;
    }

    public static final long getArgb200() {
        return argb200;
    }

    /**
     * Like every getter above, it only reads a field fixed at class initialisation, so repeated
     * calls return the identical long.
     */
    public static final long getArgb66() {
        return argb66;
    }
}
