/*
 * A Function1 that fills a LazyListScope with four section headers and one lazy grid, using the
 * titles, PageLoaders and callbacks captured at construction. Each header gets an IndexedHandler
 * that pairs headerLayout with its own index. Each header except the second also gets an
 * IndexedAction that pairs gridLayout with an index. The function returns Unit.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;

import com.melvivo.play.feature.backend.PageLoader;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FormFieldBuilder implements Function1 {
    public final String title;
    public final PageLoader items;
    public final String subtitle;
    public final String title2;
    public final PageLoader items2;
    public final String subtitle2;
    public final Function0 onClick;
    public final String title3;
    public final PageLoader items3;
    public final String title4;
    public final PageLoader items4;
    public final String lazyTitle;
    public final PageLoader lazyItems;
    public final Function1 headerLayout;
    public final Function1 gridLayout;

    public FormFieldBuilder(Function0 onClick, Function1 headerLayout, Function1 gridLayout, PageLoader items,
                            PageLoader items2, PageLoader items3, PageLoader items4,
                            PageLoader lazyItems, String title, String subtitle, String title2,
                            String subtitle2, String title3,
                            String title4, String lazyTitle) {
        this.title = title;
        this.items = items;
        this.subtitle = subtitle;
        this.title2 = title2;
        this.items2 = items2;
        this.subtitle2 = subtitle2;
        this.onClick = onClick;
        this.title3 = title3;
        this.items3 = items3;
        this.title4 = title4;
        this.items4 = items4;
        this.lazyTitle = lazyTitle;
        this.lazyItems = lazyItems;
        this.headerLayout = headerLayout;
        this.gridLayout = gridLayout;
    }

    @Override
    public final Object invoke(Object o) {
        // The argument must be a LazyListScope. Header handlers use indices 5 to 9 on headerLayout,
        // and grid actions use 5 to 7 on gridLayout.
        LazyListScope scope = (LazyListScope) o;
        Function1 headerLayout = this.headerLayout;
        IndexedHandler handler1 = new IndexedHandler(headerLayout, 5);
        Function1 gridLayout = this.gridLayout;
        IndexedAction action1 = new IndexedAction(gridLayout, 5);
        // The first section is given this.subtitle and the gridLayout action with index 5.
        com.melvivo.play.feature.backend.RemoteScreens.addSectionHeader(scope, this.title,
                this.items, handler1, 106, 180, this.subtitle, action1);
        IndexedHandler handler2 = new IndexedHandler(headerLayout, 6);
        // The second section is given subtitle2 and calls onClick directly, so no gridLayout index
        // is used for it.
        com.melvivo.play.feature.backend.RemoteScreens.addSectionHeader(scope, this.title2,
                this.items2, handler2, 168, 155, this.subtitle2, this.onClick);
        IndexedHandler handler3 = new IndexedHandler(headerLayout, 7);
        IndexedAction action2 = new IndexedAction(gridLayout, 6);
        // The third and fourth sections are given this.subtitle, the same subtitle as the first;
        // there are no separate subtitle fields for title3 and title4.
        com.melvivo.play.feature.backend.RemoteScreens.addSectionHeader(scope, this.title3,
                this.items3, handler3, 138, 155, this.subtitle, action2);
        IndexedHandler handler4 = new IndexedHandler(headerLayout, 8);
        IndexedAction action3 = new IndexedAction(gridLayout, 7);
        com.melvivo.play.feature.backend.RemoteScreens.addSectionHeader(scope, this.title4,
                this.items4, handler4, 168, 105, this.subtitle, action3);
        // The grid gets headerLayout index 9 and null for both of its optional arguments, so no
        // gridLayout action is attached to it.
        com.melvivo.play.feature.backend.RemoteScreens.addLazyItemsGrid(scope, this.lazyTitle,
                this.lazyItems, new IndexedHandler(headerLayout, 9), null, null, 2, 88);
        // The result is Unit, as Kotlin expects from a lambda with no value.
        return Unit.INSTANCE;
    }
}
