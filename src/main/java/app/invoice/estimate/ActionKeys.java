/*
 * Holds nine public static constants, each built once in the static initializer as a b0.d_2 from a
 * fixed int key, one ComposableIconContent entry and false. The class is abstract and declares
 * only static members, so it is used through these fields and not instantiated directly. Reading
 * any field first runs the initializer, which in turn reads ComposableIconContent's static
 * entries.
 */
package app.invoice.estimate;

/**
 * Composable lambda singletons that wrap the {@link ComposableIconContent} entries.
 */
public abstract class ActionKeys {

    /**
     * Each field pairs with the ComposableIconContent entry of the matching name, and the int key
     * given to each is distinct across the nine.
     */
    public static final b0.d_2 spacerIconLambda;
    public static final b0.d_2 errorTextLambda;
    public static final b0.d_2 emptyLabelLambda;
    public static final b0.d_2 noticeTextLambda;
    public static final b0.d_2 loadingCardLambda;
    public static final b0.d_2 listEmptyStateLambda;
    public static final b0.d_2 tableRowLambda;
    public static final b0.d_2 topBarLambda;
    public static final b0.d_2 bottomBarLambda;

    static {
        // The nine blocks below differ only in the int key and the entry they pass.
        ComposableIconContent iconContent = ComposableIconContent.spacerIcon;
        spacerIconLambda = new b0.d_2(1894399451,iconContent, false);

        ComposableIconContent iconContent2 = ComposableIconContent.errorText;
        errorTextLambda = new b0.d_2(-462377607,iconContent2,false);

        ComposableIconContent iconContent3 = ComposableIconContent.emptyLabel;
        emptyLabelLambda = new b0.d_2(-63565154,iconContent3,false );

        ComposableIconContent iconContent4 = ComposableIconContent.noticeText;
        noticeTextLambda = new b0.d_2(1797670741, iconContent4, false);

        ComposableIconContent iconContent5 = ComposableIconContent.loadingCard;
        loadingCardLambda = new b0.d_2(933787615, iconContent5, false);

        ComposableIconContent iconContent6 = ComposableIconContent.listEmptyState;
        listEmptyStateLambda = new b0.d_2(-1976013607, iconContent6, false);

        ComposableIconContent iconContent7 = ComposableIconContent.tableRow;
        tableRowLambda = new b0.d_2(-1038329774, iconContent7, false);

        ComposableIconContent iconContent8 = ComposableIconContent.topBar;
        topBarLambda = new b0.d_2(-744703844, iconContent8, false);

        ComposableIconContent iconContent9 = ComposableIconContent.bottomBar;
        bottomBarLambda = new b0.d_2(-341004373, iconContent9, false);
    }
}
