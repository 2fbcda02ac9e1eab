/*
 * Builds one onboarding page as a composable lambda: an outer column holding a top row, a
 * SegmentedProgressIndicator and a lower area built by w.d_2.a whose content is StepTextContent.
 * The top row shows a back icon from V_2.a only after the first step, and otherwise an element
 * sized to the same 48 as the row. When nullableStep is set and hasNote is true, the row also
 * shows a note text whose modifier chain receives onBack. StepTextContent adds a phone mockup with
 * VideoPreviewContent and a scaled overlay on screens not classed SHORT, then a text block and
 * ActionButtons. Step changes leave this code only through callbacks: PreviousStepAction,
 * NextOrFinishAction and NextStepAction turn a tap into a call on onStepChange, onNext or
 * onStepSelected, and AspectRatioReporter writes the video's width-to-height ratio into
 * playbackFailed through setProgress.
 */
package app.onboarding2

import J.V_2
import J.c0_2
import J.d1

import K0.Dp

import L.Q0_2
import L.i_2
import L.k0_2
import L.u1_2

import X.g_2

import androidx.compose.foundation.layout.j_2
import androidx.compose.ui.platform.P1_2

import app.design.theme.ScreenSizeClass
import screensize.screenSizeClass

import t.T_2

import w.BoxWithConstraintsScope

/**
 * Holds every value the page reads while composing. invoke unwraps the nullable composer with !!,
 * so a null composer throws a NullPointerException before any layout work starts.
 */
internal class OnboardingPageContent(
    private val stepIndex: Int,
    private val onStepChange: (Int) -> Unit,
    private val nullableStep: VideoStep?,
    private val hasNote: Boolean,
    private val onBack: () -> Unit,
    private val playbackFailed: k0_2,
    private val currentStep: VideoStep,
    private val isFirst: Boolean,
    private val onStepSelected: (Int) -> Unit,
    private val isLast: Boolean,
    private val onNext: () -> Unit,
    private val onFinish: () -> Unit,
) : Function2<L.Composer?, Int, Unit> {

    override fun invoke(p1: L.Composer?, p2: Int) {
        composeOnboardingPage(
            p1!!,
            p2
        )
    }

    /** onboarding 페이지 */
    private fun composeOnboardingPage(
        composer: L.Composer,
        `$changed`: Int,
    ) {
        // Skip check: when the masked bits of $changed equal 2 and composer.v() returns true, the
        // body is bypassed through composer.C(). For example, $changed 2 gives 2 and 0xb = 2 and
        // may skip, while $changed 1 gives 1 and always runs the body.
        if ((`$changed` and 0xb) == 2 && composer.v()) {
            composer.C()
        } else {
            // The trace calls bracket the body: U runs at entry and T at the end, each only when
            // ComposerKt.I() returns true, so both ends test the same flag.
            if (L.ComposerKt.I()) {
                L.ComposerKt.U(
                    -1485832079,
                    `$changed`,
                    -1,
                    "com.garberia.launcher.onboarding.FlowAOnboardingContent.<anonymous>.<anonymous> (FlowAOnboarding.kt:251)"
                )
            }
            // Every modifier chain on this page starts from g_2.a_5. insetsModifier wraps the
            // p_2.f version with w.T_2.c and is the chain that q0.v_2.a materializes for the outer
            // column.
            val pageModifier = g_2.a_5
            val insetsModifier = w.T_2.c(
                androidx.compose.foundation.layout.p_2.f(pageModifier, 0.0f, 1, null)
            )

            // 세로 Column 노드
            composer.e(-483455358)
            val arrangement = w.b_2.a
            val verticalArrangement = arrangement.f()
            val alignment = X.b_2.a
            // columnPolicy combines arrangement.f() with alignment.j(); together with localMap it
            // is written into the node by u1_2.b further down.
            val columnPolicy = w.g_2.a(verticalArrangement, alignment.j(), composer, 0)
            composer.e(-1323940314)
            val keyHash = i_2.a(composer, 0)
            val localMap = composer.G()
            val uiNode = s0.g_2.s
            val nodeFactory = uiNode.a()
            val materialized = q0.v_2.a(insetsModifier)
            // Guard before the node is made: when composer.x() is not an L.e_2, i_2.c() is called
            // first.
            if (composer.x() !is L.e_2) {
                i_2.c()
            }
            composer.u()
            if (composer.m()) {
                composer.R(nodeFactory)
            } else {
                composer.I()
            }
            // The updater writes columnPolicy and localMap with the setters from uiNode.c() and
            // uiNode.e(). The key hash is written only when updater.m() is true or the stored f()
            // differs from keyHash, so an unchanged hash causes no write.
            val updater = u1_2.a(composer)
            u1_2.b(updater, columnPolicy, uiNode.c())
            u1_2.b(updater, localMap, uiNode.e())
            val setKeyHash = uiNode.b()
            if (updater.m() || updater.f() != keyHash) {
                updater.J(keyHash)
                updater.n(keyHash, setKeyHash)
            }
            materialized.invoke(Q0_2.a(Q0_2.b(composer)), composer, 0)
            composer.e(2058660585)
            val columnScope = w.i_2.a

            // 상단 Row (뒤로가기 버튼 + 안내 텍스트)
            val rowBase = androidx.compose.foundation.layout.m_2.k(
                androidx.compose.foundation.layout.p_2.h(pageModifier, 0.0f, 1, null),
                Dp.m(24f),
                0.0f,
                2,
                null
            )
            // The value 48 is shared by the row height and by the size handed to p_2.u on the
            // first step, so the element shown without a back icon takes the same 48 as the row.
            val toolbarHeight = 48f
            val rowModifier = androidx.compose.foundation.layout.p_2.i(rowBase, Dp.m(toolbarHeight))
            val horizontalArrangement = arrangement.d()
            val verticalAlignment = alignment.h()
            composer.e(693286680)
            val rowPolicy = w.F_2.a(horizontalArrangement, verticalAlignment, composer, 54)
            composer.e(-1323940314)
            val rowKeyHash = i_2.a(composer, 0)
            val rowLocalMap = composer.G()
            val rowNodeFactory = uiNode.a()
            val rowMaterialized = q0.v_2.a(rowModifier)
            if (composer.x() !is L.e_2) {
                i_2.c()
            }
            composer.u()
            if (composer.m()) {
                composer.R(rowNodeFactory)
            } else {
                composer.I()
            }
            val rowUpdater = u1_2.a(composer)
            // Same node sequence as the outer column: the row policy and local map are written
            // first, and the key hash is written only when m() is true or f() differs.
            u1_2.b(rowUpdater, rowPolicy, uiNode.c())
            u1_2.b(rowUpdater, rowLocalMap, uiNode.e())
            val rowSetKeyHash = uiNode.b()
            if (rowUpdater.m() || rowUpdater.f() != rowKeyHash) {
                rowUpdater.J(rowKeyHash)
                rowUpdater.n(rowKeyHash, rowSetKeyHash)
            }
            rowMaterialized.invoke(Q0_2.a(Q0_2.b(composer)), composer, 0)
            composer.e(2058660585)
            val rowScope = w.H_2.a
            // The back icon appears only from the second step on. For example, stepIndex 2 shows
            // the icon, and a tap requests step 1; stepIndex 0 takes the else branch.
            if (stepIndex > 0) {
                composer.e(2022605639)
                val buttonModifier = j_2.c(pageModifier, Dp.m(-12f), 0.0f, 2, null)
                composer.e(-73298937)
                // Cached click action: using or rather than || makes both S and h run every time.
                // A new PreviousStepAction is built and passed to J only if either returns true or
                // f() returns the value of L.Composer.a.a(); otherwise the earlier instance is
                // reused.
                val `invalid$iv-iv` = composer.S(onStepChange) or composer.h(stepIndex)
                var `value$iv-iv`: Any? = composer.f()
                if (`invalid$iv-iv` || `value$iv-iv` == L.Composer.a.a()) {
                    `value$iv-iv` = PreviousStepAction(onStepChange, stepIndex)
                    composer.J(`value$iv-iv`)
                }
                val localRow = `value$iv-iv` as () -> Unit
                composer.O()
                V_2.a(
                    localRow,
                    buttonModifier,
                    false,
                    null,
                    null,
                    FlowAOnboardingSingletons.backButtonIcon,
                    composer,
                    196656,
                    28
                )
                composer.O()
            } else {
                // First step: no icon is drawn, only w.J_2.a with p_2.u and toolbarHeight. This
                // branch uses its own group key, distinct from the icon branch.
                composer.e(2022970168)
                w.J_2.a(
                    androidx.compose.foundation.layout.p_2.u(pageModifier, Dp.m(toolbarHeight)),
                    composer,
                    6
                )
                composer.O()
            }
            // This e call stays outside the condition and is matched by the first O after the if,
            // so the pairing holds whether or not the note renders.
            composer.e(-73281850)
            // The note text needs both a step and hasNote. Its modifier chain receives onBack
            // through e_2.e, and its style comes from c0_2.a.c(composer, c0_2.b).j().
            if (nullableStep != null && hasNote) {
                d1.b(
                    v0.e_2.a(2131820870, composer, 6),
                    androidx.compose.foundation.layout.m_2.k(
                        androidx.compose.foundation.e_2.e(pageModifier, false, null, null, onBack, 7, null),
                        0.0f,
                        Dp.m(12f),
                        1,
                        null
                    ),
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    c0_2.a.c(composer, c0_2.b).j(),
                    composer,
                    0,
                    0,
                    65532
                )
            }
            // These closing calls run in reverse order of the row's openings: two O for the last
            // two e calls, P against u, then two O for the first two e calls. Changing the row's
            // nesting means keeping this sequence aligned.
            composer.O()
            composer.O()
            composer.P()
            composer.O()
            composer.O()
            // The indicator receives stepIndex and a chain built from p_2.h. The chain adds
            // horizontal spacing from getHorizontalSpacing() through m_2.k, and an extra 8 through
            // m_2.m.
            SegmentedProgressIndicator(
                stepIndex,
                androidx.compose.foundation.layout.m_2.m(
                    androidx.compose.foundation.layout.m_2.k(
                        androidx.compose.foundation.layout.p_2.h(pageModifier, 0.0f, 1, null),
                        getHorizontalSpacing(),
                        0.0f,
                        2,
                        null
                    ),
                    0.0f,
                    Dp.m(8f),
                    0.0f,
                    0.0f,
                    13,
                    null
                ),
                composer,
                48,
                0
            )
            // The lower area uses columnScope with 1.0f through w.h_2.b. Its content is a
            // StepTextContent wrapped by T.c_2.b under key 1338923557, the same key
            // composeStepText reports in its trace call.
            w.d_2.a(
                androidx.compose.foundation.layout.p_2.h(
                    w.h_2.b(columnScope, pageModifier, 1.0f, false, 2, null),
                    0.0f,
                    1,
                    null
                ),
                null,
                false,
                T.c_2.b(
                    composer,
                    1338923557,
                    true,
                    StepTextContent(
                        playbackFailed,
                        currentStep,
                        isFirst,
                        onStepSelected,
                        stepIndex,
                        isLast,
                        onNext,
                        onStepChange,
                        onFinish,
                        hasNote
                    )
                ),
                composer,
                3072,
                6
            )
            // These calls close the outer column in reverse order: O for its last e call, P
            // against u, then O twice for the first two e calls.
            composer.O()
            composer.P()
            composer.O()
            composer.O()
            if (L.ComposerKt.I())
                L.ComposerKt.T()
        }
    }

    /**
     * Requests the step before the captured stepIndex; for example, a captured 3 sends 2. It is
     * built only inside the stepIndex > 0 branch, so from this page it never sends -1.
     */
    private class PreviousStepAction(
        private val onStepChange: (Int) -> Unit,
        private val stepIndex: Int,
    ) : Function0<Unit> {

        override fun invoke() {
            onStepChange(stepIndex - 1)
        }
    }

    /**
     * 스텝 텍스트 컨텐츠 화면 구성
     * */
    private class StepTextContent(
        private val playbackFailed: k0_2,
        private val currentStep: VideoStep,
        private val isFirst: Boolean,
        private val onStepSelected: (Int) -> Unit,
        private val stepIndex: Int,
        private val isLast: Boolean,
        private val onNext: () -> Unit,
        private val onStepChange: (Int) -> Unit,
        private val onFinish: () -> Unit,
        private val hasNote: Boolean,
    ) : Function3<BoxWithConstraintsScope?, L.Composer?, Int, Unit> {

        /**
         * Unwraps the constraints scope and the composer with !!, so either one being null throws.
         * The scope is needed later for b() and a(...).
         */
        override fun invoke(
            `$this$BoxWithConstraints`: BoxWithConstraintsScope?,
            p2: L.Composer?,
            p3: Int,
        ) {
            composeStepText(
                `$this$BoxWithConstraints`!!,
                p2!!,
                p3
            )
        }

        private fun composeStepText(
            `$this$BoxWithConstraints`: BoxWithConstraintsScope,
            `$composer`: L.Composer,
            `$changed`: Int,
        ) {
            // $dirty starts from $changed. When its 0xe bits are 0, S(scope) fills them in: 4 if
            // it returns true, 2 if it returns false. For example, $changed 0 becomes 4 or 2, and
            // $changed 16 becomes 20 or 18.
            var `$dirty` = `$changed`
            if ((`$dirty` and 0xe) == 0) {
                `$dirty` = `$dirty` or (
                        if (`$composer`.S(`$this$BoxWithConstraints`))
                            4
                        else
                            2)
            }
            // Skip check with mask 0x5b: a $dirty of 18 gives 18 and 0x5b = 18, so the body is
            // bypassed when v() is true. A $dirty of 20 gives 16, so the body runs.
            if ((`$dirty` and 0x5b) == 18 && `$composer`.v()) {
                `$composer`.C()
            } else {
                if (L.ComposerKt.I()) {
                    L.ComposerKt.U(
                        1338923557,
                        `$dirty`,
                        -1,
                        "com.garberia.launcher.onboarding.FlowAOnboardingContent.<anonymous>.<anonymous>.<anonymous>.<anonymous> (FlowAOnboarding.kt:309)"
                    )
                }
                // This group is opened before the size check and closed right after it, so both
                // outcomes leave the groups balanced.
                `$composer`.e(-73243313)
                // 화면이 짧지 않을 때만 영상 미리보기와 그라데이션을 표시
                if (screenSizeClass(`$composer`, 0) != ScreenSizeClass.SHORT) {
                    val previewBase = g_2.a_5
                    // The mockup gets a chain tagged "flow_a_video_preview" through P1_2.a, the
                    // value of getProgress(playbackFailed), and VideoPreviewContent wrapped by
                    // T.c_2.b. getProgress and AspectRatioReporter's setProgress both take
                    // playbackFailed, so the mockup and the video share that holder.
                    DrawPhoneMockupViewport(
                        P1_2.a(
                            androidx.compose.foundation.layout.p_2.f(previewBase, 0.0f, 1, null),
                            "flow_a_video_preview"
                        ),
                        getProgress(playbackFailed),
                        T.c_2.b(
                            `$composer`,
                            -728490930,
                            true,
                            VideoPreviewContent(currentStep, isFirst, onStepSelected, stepIndex, playbackFailed)
                        ),
                        `$composer`,
                        390
                    )
                    // scale is b() of the constraints scope divided by 412, capped at 1, and the
                    // height given to Dp.m is scale * 240. For example, b() of 206 gives 0.5 and
                    // 120, while 500 caps at 1 and gives 240.
                    val scale = Math.min(`$this$BoxWithConstraints`.b() / 412.0f, 1.0f)
                    // The overlay is placed in the scope by a(previewBase, X.b_2.a.b()) and
                    // receives getProgressGradient() through c_2.b.
                    androidx.compose.foundation.layout.f_2.a(
                        androidx.compose.foundation.c_2.b(
                            androidx.compose.foundation.layout.p_2.i(
                                androidx.compose.foundation.layout.p_2.h(
                                    `$this$BoxWithConstraints`.a(previewBase, X.b_2.a.b()),
                                    0.0f,
                                    1,
                                    null
                                ),
                                Dp.m(scale * 240.0f)
                            ),
                            getProgressGradient(),
                            null,
                            0.0f,
                            6,
                            null
                        ),
                        `$composer`,
                        0
                    )
                }
                `$composer`.O()
                // This column holds the text block first and ActionButtons second; it is emitted
                // whether or not the preview above was shown.
                val baseModifier = g_2.a_5
                val columnModifier = androidx.compose.foundation.layout.p_2.f(baseModifier, 0.0f, 1, null)
                `$composer`.e(-483455358)
                val arrangement = w.b_2.a
                val distribution = arrangement.f()
                val alignment = X.b_2.a
                val columnPolicy = w.g_2.a(distribution, alignment.j(), `$composer`, 0)
                `$composer`.e(-1323940314)
                val keyHash = i_2.a(`$composer`, 0)
                val localMap = `$composer`.G()
                val uiNode = s0.g_2.s
                val nodeFactory = uiNode.a()
                val materialized = q0.v_2.a(columnModifier)
                if (`$composer`.x() !is L.e_2) {
                    i_2.c()
                }
                `$composer`.u()
                if (`$composer`.m()) {
                    `$composer`.R(nodeFactory)
                } else {
                    `$composer`.I()
                }
                val updater = u1_2.a(`$composer`)
                u1_2.b(updater, columnPolicy, uiNode.c())
                u1_2.b(updater, localMap, uiNode.e())
                val setKeyHash = uiNode.b()
                if (updater.m() || updater.f() != keyHash) {
                    updater.J(keyHash)
                    updater.n(keyHash, setKeyHash)
                }
                materialized.invoke(Q0_2.a(Q0_2.b(`$composer`)), `$composer`, 0)
                `$composer`.e(2058660585)
                val columnScope = w.i_2.a
                // heightClass is 42 on LONG screens and 32 on SHORT or any other class.
                // screenSizeClass is called again here rather than reusing the result of the
                // earlier check.
                val heightClass = when (screenSizeClass(`$composer`, 0)) {
                    ScreenSizeClass.LONG -> Dp.m(42f)
                    else -> Dp.m(32f)
                }
                // scrollArea tags its chain "flow_a_step_text" and hands it to T_2.d together with
                // the state created by T_2.a(0, ...).
                val scrollArea = T_2.d(
                    P1_2.a(w.h_2.b(columnScope, baseModifier, 1.0f, false, 2, null), "flow_a_step_text"),
                    T_2.a(0, `$composer`, 0, 1),
                    false,
                    null,
                    false,
                    14,
                    null
                )
                val horizontalPadding = 24f
                // horizontalPadding is passed as the first and third value and heightClass as the
                // second, so only the second value varies with the screen class.
                val textModifier = androidx.compose.foundation.layout.m_2.m(
                    scrollArea,
                    Dp.m(horizontalPadding),
                    heightClass,
                    Dp.m(horizontalPadding),
                    0.0f,
                    8,
                    null
                )
                // arrangement.m(8) sets the gap value placed between the title and the body.
                val textArrangement = arrangement.m(Dp.m(8f))
                `$composer`.e(-483455358)
                val textPolicy = w.g_2.a(textArrangement, alignment.j(), `$composer`, 6)
                `$composer`.e(-1323940314)
                val textKeyHash = i_2.a(`$composer`, 0)
                val textLocalMap = `$composer`.G()
                val textNodeFactory = uiNode.a()
                val textMaterialized = q0.v_2.a(textModifier)
                if (`$composer`.x() !is L.e_2) {
                    i_2.c()
                }
                `$composer`.u()
                if (`$composer`.m()) {
                    `$composer`.R(textNodeFactory)
                } else {
                    `$composer`.I()
                }
                val textUpdater = u1_2.a(`$composer`)
                u1_2.b(textUpdater, textPolicy, uiNode.c())
                u1_2.b(textUpdater, textLocalMap, uiNode.e())
                val textSetKeyHash = uiNode.b()
                if (textUpdater.m() || textUpdater.f() != textKeyHash) {
                    textUpdater.J(textKeyHash)
                    textUpdater.n(textKeyHash, textSetKeyHash)
                }
                textMaterialized.invoke(Q0_2.a(Q0_2.b(`$composer`)), `$composer`, 0)
                `$composer`.e(2058660585)
                // On the last step with a note, the title switches to a fixed resource, and the
                // body becomes a formatted resource whose only argument is the step's own body
                // string. Every other case shows titleRes and bodyRes directly; for example,
                // isLast true with hasNote false shows the plain texts.
                val showInlineNote = isLast && hasNote
                val titleText = if (showInlineNote) {
                    // Each branch is wrapped in its own e and O pair with a distinct key, so
                    // switching branches changes which group key is opened.
                    `$composer`.e(-839621621)
                    val string = v0.e_2.a(2131820863, `$composer`, 6)
                    `$composer`.O()
                    string
                } else {
                    `$composer`.e(-839535720)
                    val string = v0.e_2.a(currentStep.titleRes, `$composer`, 0)
                    `$composer`.O()
                    string
                }
                val bodyText = if (showInlineNote) {
                    `$composer`.e(-839415223)
                    val string2 = v0.e_2.b(
                        2131820861,
                        arrayOf<Any>(v0.e_2.a(currentStep.bodyRes, `$composer`, 0)),
                        `$composer`,
                        70
                    )
                    `$composer`.O()
                    string2
                } else {
                    `$composer`.e(-839296679)
                    val string3 = v0.e_2.a(currentStep.bodyRes, `$composer`, 0)
                    `$composer`.O()
                    string3
                }
                // Both texts read c0_2.a.c(composer, c0_2.b): the title takes i() and the body
                // takes o().
                val theme = c0_2.a
                val themeKey = c0_2.b
                d1.b(
                    titleText,
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    theme.c(`$composer`, themeKey).i(),
                    `$composer`, 0, 0, 65534
                )
                d1.b(
                    bodyText,
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    theme.c(`$composer`, themeKey).o(),
                    `$composer`, 0, 0, 65534
                )
                // Closes the text column opened just above, in reverse order: O, then P against
                // its u, then O twice.
                `$composer`.O()
                `$composer`.P()
                `$composer`.O()
                `$composer`.O()
                `$composer`.e(1352501959)
                // All four inputs are compared with or, so each call runs. A change in isLast,
                // onNext, onStepChange or stepIndex, or f() returning the L.Composer.a.a() value,
                // rebuilds NextOrFinishAction; otherwise the earlier instance is passed on.
                val `invalid$iv-iv` =
                    `$composer`.c(isLast) or `$composer`.S(onNext) or `$composer`.S(onStepChange) or `$composer`.h(stepIndex)
                var `value$iv-iv`: Any? = `$composer`.f()
                if (`invalid$iv-iv` || `value$iv-iv` == L.Composer.a.a()) {
                    `value$iv-iv` = NextOrFinishAction(
                        isLast,
                        onNext,
                        onStepChange,
                        stepIndex
                    )
                    `$composer`.J(`value$iv-iv`)
                }
                val localOnNext = `value$iv-iv` as () -> Unit
                `$composer`.O()
                // ActionButtons receives isLast, the cached action and onFinish directly; onFinish
                // is not wrapped in a cached action.
                ActionButtons(
                    isLast,
                    localOnNext,
                    onFinish,
                    `$composer`,
                    0
                )
                // Closes the column that holds the text and buttons, in the same O, P, O, O order.
                `$composer`.O()
                `$composer`.P()
                `$composer`.O()
                `$composer`.O()
                if (L.ComposerKt.I())
                    L.ComposerKt.T()
            }
        }
    }

    /**
     * Built with isLast as isFirstStep. On the last step a tap calls onNext; on any other step it
     * asks steppChange for steppIndex + 1, so 1 becomes 2.
     */
    private class NextOrFinishAction(
        private val isFirstStep: Boolean,
        private val onNext: () -> Unit,
        private val steppChange: (Int) -> Unit,
        private val steppIndex: Int,
    ) : Function0<Unit> {

        override fun invoke() {
            if (isFirstStep) onNext() else steppChange(steppIndex + 1)
        }
    }

    /**
     * Receives a g_2 modifier and a W1.e_2 loader from its caller, unwraps both with !! along with
     * the composer, and forwards them to VideoPlayer together with two cached callbacks.
     */
    private class VideoPreviewContent(
        private val currentStep: VideoStep,
        private val isFirst: Boolean,
        private val onStepSelected: (Int) -> Unit,
        private val stepIndex: Int,
        private val playbackFailed: k0_2,
    ) : Function4<g_2?, W1.e_2?, L.Composer?, Int, Unit> {
        override fun invoke(p0: g_2?, p1: W1.e_2?, p2: L.Composer?, p3: Int) {
            composeVideoPreview(
                p0!!,
                p1!!,
                p2!!,
                p3
            )
        }

        private fun composeVideoPreview(
            mediaModifier: g_2,
            imageLoader: W1.e_2,
            `$composer`: L.Composer,
            `$changed`: Int,
        ) {
            if (L.ComposerKt.I()) {
                L.ComposerKt.U(
                    -728490930,
                    `$changed`,
                    -1,
                    "com.garberia.launcher.onboarding.FlowAOnboardingContent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (FlowAOnboarding.kt:320)"
                )
            }
            // videoRes and posterRes come from currentStep. isFirst is passed as VideoPlayer's
            // fourth argument under the local name showInlineNote.
            val videoRes = currentStep.videoRes
            val posterRes = currentStep.posterRes
            val showInlineNote = isFirst
            `$composer`.e(1352407979)
            // NextStepAction is rebuilt only when S(onStepSelected) or h(stepIndex) returns true,
            // or when f() gives the L.Composer.a.a() value; using or keeps both checks running.
            val `invalid$iv-iv` = `$composer`.S(onStepSelected) or `$composer`.h(stepIndex)
            var `value$iv-iv`: Any? = `$composer`.f()
            if (`invalid$iv-iv` || `value$iv-iv` == L.Composer.a.a()) {
                `value$iv-iv` = NextStepAction(onStepSelected, stepIndex)
                `$composer`.J(`value$iv-iv`)
            }
            val localOnStepChange = `value$iv-iv` as () -> Unit
            `$composer`.O()
            `$composer`.e(1352410470)
            // AspectRatioReporter depends only on playbackFailed, so it is rebuilt only when
            // S(playbackFailed) is true or f() gives the L.Composer.a.a() value.
            val `invalid$iv-iv$iv` = `$composer`.S(playbackFailed)
            var `value$iv-iv$iv`: Any? = `$composer`.f()
            if (`invalid$iv-iv$iv` || `value$iv-iv$iv` == L.Composer.a.a()) {
                `value$iv-iv$iv` = AspectRatioReporter(playbackFailed)
                `$composer`.J(`value$iv-iv$iv`)
            }
            val localOnAspectRatioChanged =
                `value$iv-iv$iv` as (Int, Int) -> Unit
            `$composer`.O()
            // The last argument keeps only the 0xe bits of $changed and adds 0x8000; for example,
            // $changed 6 gives 6 or 0x8000 = 32774.
            VideoPlayer(
                mediaModifier,
                videoRes,
                posterRes,
                showInlineNote,
                imageLoader,
                localOnStepChange,
                localOnAspectRatioChanged,
                `$composer`,
                `$changed` and 0xe or 0x8000
            )
            if (L.ComposerKt.I())
                L.ComposerKt.T()
        }

        /** 너비/높이가 모두 양수일 때만 비율을 상태에 저장 */
        private class AspectRatioReporter(
            private val playbackFailed: k0_2,
        ) : Function2<Int, Int, Unit> {

            /**
             * For example, 1080 by 1920 stores 0.5625. A height of 0 is skipped, so float division
             * never writes Infinity or NaN, and a width of 0 never stores a zero ratio.
             */
            fun onAspectRatioChanged(width: Int, height: Int) {
                if (width > 0 && height > 0) {
                    setProgress(playbackFailed, width.toFloat() / height)
                }
            }

            override fun invoke(p1: Int, p2: Int) {
                onAspectRatioChanged(p1, p2)
            }
        }

        /**
         * Unlike the other actions, it passes the captured stepIndex unchanged (2 sends 2) to the
         * onStepSelected callback that VideoPreviewContent supplies.
         */
        private class NextStepAction(
            private val onStepChange: (Int) -> Unit,
            private val stepIndex: Int,
        ) : Function0<Unit> {

            override fun invoke() {
                onStepChange(stepIndex)
            }
        }
    }


}
