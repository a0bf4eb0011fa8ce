/*
 * Provides ten shared instances, each drawing one fixed icon or text when invoked as a Function2
 * with a composer and change flags. invoke picks the content by index: text items go through
 * FormValueHelpers.FormText with a string resource, and icons go through z1_2.a with a drawable
 * resource and a content description. Several indices draw identical content, and any index
 * outside 0 to 8 draws the same as 9. Every branch uses the same skip test and returns
 * Unit.INSTANCE.
 */
package app.form;

import Q.z1_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.autofill.AppHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import model.DiscountType;
import util.ViewModelProviderUtils;
import widgets.FormValueHelpers;

// Icon and text composables selected by index
public final class IconContent implements Function2 {
    /**
     * Each constant holds nothing beyond its index, so one instance can be reused in every
     * composition.
     */
    public static final IconContent ErrorText = new IconContent(0);
    public static final IconContent HintText = new IconContent(1);
    public static final IconContent OpenDrawerIcon = new IconContent(2);
    public static final IconContent BackIcon = new IconContent(3);
    public static final IconContent PrivacyText = new IconContent(4);
    public static final IconContent SearchIcon = new IconContent(5);
    public static final IconContent CloseSearchIcon = new IconContent(6);
    public static final IconContent SearchIconButton = new IconContent(7);
    public static final IconContent TermsText = new IconContent(8);
    public static final IconContent CloseSearchButton = new IconContent(9);
    /**
     * Set only through the constructor. The constants use 0 to 9, and any other value reaches the
     * default branch.
     */
    public final int index;
    public IconContent(int index) {
        this.index = index;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        // Used by cases 2 and 3 to build their modifiers. The other branches pass null or no
        // modifier.
        Modifier.Companion companion = Modifier.Companion;
        Unit unit = Unit.INSTANCE;

        return switch (index) {
            case 0 -> {
                Composer composer = (Composer) composerArg;
                // The body is skipped only when the low two bits of changedArg are 2 and the
                // composer allows skipping. A changedArg of 6 gives 6 & 3 = 2 and may skip, while
                // 1 or 3 always draws. Each branch repeats this test.
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Object label = DiscountType.DEFAULT;
                    // Resolves the tuner_default string through the composer, so the lookup
                    // happens during composition.
                    FormValueHelpers.FormText(null, AppHelpers.getStringRes(
                            R.string.tuner_default, composer), false, 0, 0, 0L, null, composer, 0, 509);
                }
                yield unit;
            }

            case 1 -> {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Object label = DiscountType.DEFAULT;
                    // Same text call as case 0, but with the connecting_editor string.
                    FormValueHelpers.FormText(null, AppHelpers.getStringRes(
                            R.string.connecting_editor, composer), false, 0, 0, 0L, null, composer, 0, 509);
                }
                yield unit;
            }

            case 2 -> {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Modifier size = androidx.compose.foundation.layout.c_2.q(companion, 40);
                    // Draws the drawable with content description "Open Drawer" and a modifier
                    // built from companion and 40. Case 3 does the same with 24 and "Back".
                    z1_2.a(ViewModelProviderUtils.painterResource(
                            2131165390, composer), "Open Drawer", size, 0L, composer, 432, 8);
                }
                yield unit;
            }

            case 3 -> {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Modifier size = androidx.compose.foundation.layout.c_2.q(companion, 24);
                    z1_2.a(ViewModelProviderUtils.painterResource(
                            2131165373, composer), "Back", size, 0L, composer, 432, 8);
                }
                yield unit;
            }

            case 4 -> {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Index 4 draws the developer_skips_first_purchase string, and index 7 draws
                    // the same string.
                    FormValueHelpers.FormText(null, AppHelpers.getStringRes(
                            R.string.developer_skips_first_purchase, composer), false, 0, 0, 0L, null, composer, 0, 509);
                }
                yield unit;
            }

            case 5 -> {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Draws the drawable described as "Search Icon" with no modifier; index 8
                    // draws the same.
                    z1_2.a(ViewModelProviderUtils.painterResource(
                            2131165414, composer), "Search Icon", null, 0L, composer, 48, 12);
                }
                yield unit;
            }

            case 6 -> {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Draws the "Close Search" drawable. The default branch, used by index 9 and
                    // any unknown index, draws the same.
                    z1_2.a(ViewModelProviderUtils.painterResource(
                            2131165378, composer), "Close Search", null, 0L, composer, 48, 12);
                }
                yield unit;
            }

            case 7 -> {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // FormText gets null first and the resolved string second, then fixed
                    // defaults. The last two ints, 0 and 509, are the same in every text branch.
                    FormValueHelpers.FormText(null, AppHelpers.getStringRes(
                            R.string.developer_skips_first_purchase, composer), false, 0, 0, 0L, null, composer, 0, 509);
                }
                yield unit;
            }

            case 8 -> {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    z1_2.a(ViewModelProviderUtils.painterResource(
                            2131165414, composer), "Search Icon", null, 0L, composer, 48, 12);
                }
                yield unit;
            }

            default -> {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    z1_2.a(ViewModelProviderUtils.painterResource(
                            2131165378, composer), "Close Search", null, 0L, composer, 48, 12);
                }
                yield unit;
            }
        };
    }
}
