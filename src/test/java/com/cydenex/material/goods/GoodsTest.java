/*
 * Exercises goods management against the seeded products: the two goods tabs, shelving from the
 * list and the details, the details screen, the editor's checks and saving, evaluations and the
 * category filter. goods() builds the goods screen with an ActivityController held in the screen
 * field, so tests can stop and restart it, and leave() stops it after each test. details() opens
 * the first product on shelf and editor() opens its editor, while chip(), pick() and answer()
 * reach SKU chips, list entries and confirmation dialogs. Two tests hold the MallServer class lock
 * so that taps happen before a reply.
 */
package com.cydenex.material.goods;

import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.webkit.WebView;

import com.cydenex.material.AppTest;
import com.cydenex.material.MainActivity;
import com.cydenex.material.R;
import com.cydenex.material.ui.home.activity.GoodsClassificationActivity;
import com.cydenex.material.ui.home.activity.GoodsDetailsActivity;
import com.cydenex.material.ui.home.activity.GoodsEditorActivity;
import com.cydenex.material.ui.home.activity.GoodsSalesActivity;
import com.cydenex.material.ui.home.activity.ProductEvaluationActivity;
import com.cydenex.material.ui.home.fragment.GoodsSalesFragment;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import mallserver.MallServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Goods jobs from the home tile 商品管理 (seed: 501–503, 505, 507 on shelf, 504 and 506 off shelf). */
public class GoodsTest extends AppTest {

    /**
     * This field stays null when a test never calls goods().
     */
    private ActivityController<GoodsSalesActivity> screen;

    /** The goods screen from the home tile, with both tabs loaded (0 已上架, 1 已下架). */
    private GoodsSalesActivity goods() {
        MainActivity main = login();
        click(main, R.id.commodityManagement);
        // The screen is built from the intent the tile started, which gives a controller whose
        // lifecycle the tests drive.
        screen = Robolectric.buildActivity(GoodsSalesActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        GoodsSalesActivity goods = screen.get();
        // tab() reads both adapters, so the wait requires both to be set.
        waitUntil("both tabs", () -> tab(goods, 0).getAdapter() != null && tab(goods, 1).getAdapter() != null);
        return goods;
    }

    /** Leaves no goods tabs listening for events. */
    @After
    public void leave() {
        if (screen != null) {
            screen.pause().stop();
        }
    }

    /** Opens the classification over the goods screen, which stops (its tabs stop listening) until it closes. */
    private GoodsClassificationActivity classification(GoodsSalesActivity goods) {
        click(goods, R.id.tv_right);
        // The goods screen is stopped by hand while the classification covers it;
        // restart().resume() brings it back later.
        screen.pause().stop();
        return next(GoodsClassificationActivity.class);
    }

    private static RecyclerView tab(GoodsSalesActivity goods, int tab) {
        List<Fragment> tabs = new ArrayList<>();
        // Only GoodsSalesFragment instances count, kept in the manager's order, so index 0 is the
        // on-shelf tab and index 1 the off-shelf tab.
        for (Fragment f : goods.getSupportFragmentManager().getFragments()) {
            if (f instanceof GoodsSalesFragment) {
                tabs.add(f);
            }
        }
        return tabs.get(tab).getView().findViewById(R.id.recycler_view);
    }

    private static int rows(GoodsSalesActivity goods, int tab) {
        return tab(goods, tab).getAdapter().getItemCount();
    }

    private static String row(RecyclerView list, int position, int id) {
        // The position is among the laid-out children, not an adapter position.
        return text(list.getChildAt(position), id);
    }

    /** Opens the details of the first product on shelf (501, two SKUs Φ12/Φ16, four comments). */
    private GoodsDetailsActivity details() {
        click(tab(goods(), 0).getChildAt(0));
        GoodsDetailsActivity details = next(GoodsDetailsActivity.class);
        waitUntil("details", () -> text(details, R.id.name).length() > 0);
        return details;
    }

    private static GoodsEditorActivity editor(GoodsDetailsActivity details) {
        click(details, R.id.editor);
        GoodsEditorActivity editor = next(GoodsEditorActivity.class);
        waitUntil("editor", () -> text(editor, R.id.title).length() > 0);
        return editor;
    }

    /** The SKU chip at this position (one attribute row: its title, then its chips). */
    private static View chip(GoodsEditorActivity editor, int position) {
        // scrollSkuList holds the attribute's title at index 0 and its chip group at index 1, and
        // this returns the chip at position within that group.
        return ((ViewGroup) ((ViewGroup) editor.findViewById(R.id.scrollSkuList)).getChildAt(1)).getChildAt(position);
    }

    private static void pick(RecyclerView list, int position) {
        // Entries are tapped on their ll child, not on the row itself.
        click(list.getChildAt(position).findViewById(R.id.ll));
    }

    /** Checks the confirmation dialog's question and answers 确定. */
    private static void answer(String prompt) {
        assertEquals(prompt, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        confirm(null);
    }

    @Test
    public void homeTileListsGoodsByPublishStateAndARowOpensItsDetails() {
        GoodsSalesActivity goods = goods();
        // The seed has five products on shelf and two off.
        assertEquals(5, rows(goods, 0));
        assertEquals(2, rows(goods, 1));
        RecyclerView listed = tab(goods, 0);
        assertEquals("螺纹钢 HRB400", row(listed, 0, R.id.name));
        assertEquals("￥4200.00/吨", row(listed, 0, R.id.price));
        assertEquals("库存：130    销量：86", row(listed, 0, R.id.stock));
        // A row on shelf offers 下架, and one off shelf offers 上架.
        assertEquals("下架", row(listed, 0, R.id.shelves));
        assertEquals("上架", row(tab(goods, 1), 0, R.id.shelves));
        click(listed.getChildAt(0));
        assertEquals("501", next(GoodsDetailsActivity.class).getIntent().getStringExtra("id"));
    }

    @Test
    public void listUnpublishesAndPublishesAfterConfirming() {
        GoodsSalesActivity goods = goods();
        click(tab(goods, 0).getChildAt(0).findViewById(R.id.shelves));
        answer("是否下架");
        assertToast("下架成功");
        // After the change the on-shelf tab reloads, going from five rows to four.
        waitUntil("on shelf reloaded", () -> rows(goods, 0) == 4);
        click(tab(goods, 1).getChildAt(0).findViewById(R.id.shelves));
        answer("是否上架");
        assertToast("上架成功");
        // 504 went on shelf, 501 (taken off above) shows now that this tab reloads
        waitUntil("off shelf reloaded", () -> "螺纹钢 HRB400".equals(row(tab(goods, 1), 0, R.id.name)));
        // The off-shelf count stays at 2 because 504 left and 501 joined.
        assertEquals(2, rows(goods, 1));
    }

    @Test
    public void detailsShowBannerPricesStockFirstCommentsAndDescription() {
        GoodsDetailsActivity details = details();
        // Product 501 has two banner images.
        assertEquals(2, ((ViewPager) details.findViewById(R.id.beanner)).getAdapter().getCount());
        assertEquals("4200.0/吨", text(details, R.id.price));
        assertEquals("¥4350.0/吨", text(details, R.id.yccMonthPrice));
        assertEquals("编号: GC-0501", text(details, R.id.productSn));
        assertEquals("库存: 130", text(details, R.id.stock));
        assertEquals("发货地: 浙江杭州", text(details, R.id.companyAddress));
        assertEquals("商品评价（4）", text(details, R.id.productCommentCount));
        RecyclerView comments = details.findViewById(R.id.recycler_view);
        // Four comments exist but the details list only three; the evaluation screen shows all
        // four.
        assertEquals(3, comments.getAdapter().getItemCount());
        assertEquals("质量很好，送货及时。", row(comments, 0, R.id.content));
        WebView description = details.findViewById(R.id.web_view);
        // The description HTML goes through loadDataWithBaseURL, and its data is compared as it
        // is.
        assertEquals("<p>国标螺纹钢，质保书齐全。</p>", shadowOf(description).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void detailsUnpublishAndPublishAfterConfirming() {
        GoodsDetailsActivity details = details();
        click(details, R.id.shelves);
        answer("是否下架");
        waitUntil("off shelf", () -> "上架".equals(text(details, R.id.shelvesTv)));
        click(details, R.id.shelves);
        answer("是否上架");
        waitUntil("on shelf", () -> "下架".equals(text(details, R.id.shelvesTv)));
    }

    @Test
    public void editorSavesTitleCategorySkuAndAlbumAndTheDetailsShowThem() throws Exception {
        GoodsDetailsActivity details = details();
        GoodsEditorActivity editor = editor(details);
        assertEquals("螺纹钢", text(editor, R.id.productCategoryName));
        // Φ12 (stock 50) comes preselected with its own prices
        assertEquals("4150.0", text(editor, R.id.promotionPrice));
        assertEquals("50", text(editor, R.id.tvSkuQuantity));
        type(editor, R.id.title, "螺纹钢 HRB500");
        click(editor, R.id.productCategoryName_ll);
        // The category picker is taken as the last view in WindowManagerGlobal's private mViews
        // list, which is the window added most recently.
        List<View> windows = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        View popup = windows.get(windows.size() - 1);
        // 水泥 (second of 主体材料), then 装饰材料, whose first subcategory 涂料 lists the level-3 entries
        pick(popup.findViewById(R.id.recyclerview2), 1);
        pick(popup.findViewById(R.id.recyclerview), 1);
        pick(popup.findViewById(R.id.recyclerview3), 1);
        // The chosen level-3 name replaces the category line.
        assertEquals("外墙涂料", text(editor, R.id.productCategoryName));
        // The second chip, Φ16, brings its own price and stock, 4100.0 and 80.
        click(chip(editor, 1));
        assertEquals("4100.0", text(editor, R.id.promotionPrice));
        assertEquals("80", text(editor, R.id.tvSkuQuantity));
        // Stock for Φ16 becomes 20; with Φ12 at 50, the total is 70, the stock the details show
        // after saving.
        type(editor, R.id.tvSkuQuantity, "20");
        RecyclerView album = editor.findViewById(R.id.recyclerView);
        click(album.getChildAt(album.getChildCount() - 1).findViewById(R.id.fiv));
        pickImage(editor, new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        // The upload shows a dialog, and the dialog closing marks the upload's reply.
        Dialog uploading = ShadowDialog.getLatestDialog();
        waitUntil("upload", () -> !uploading.isShowing());
        assertEquals(4, album.getAdapter().getItemCount());
        // a second picture, deleted at once, is not saved, nor the first one twice
        click(album.getChildAt(album.getChildCount() - 1).findViewById(R.id.fiv));
        pickImage(editor, new byte[]{1});
        // Row 3 is the second picture, deleted before anything waits for its upload.
        click(row(album, 3).findViewById(R.id.iv_del));
        settle();
        click(editor, R.id.ok);
        assertToast("规格库存已修改");
        assertTrue(editor.isFinishing());
        // The details are resumed by hand so that they reload after the editor closes.
        new Instrumentation().callActivityOnResume(details);
        waitUntil("details reloaded", () -> "螺纹钢 HRB500".equals(text(details, R.id.name)));
        assertEquals("库存: 70", text(details, R.id.stock));
        // The banner goes from two images to three, with the deleted picture left out.
        assertEquals(3, ((ViewPager) details.findViewById(R.id.beanner)).getAdapter().getCount());
        // Reopening the editor shows the saved category.
        assertEquals("外墙涂料", text(editor(details), R.id.productCategoryName));
    }

    @Test
    public void editorChecksEachInputBeforeSaving() {
        GoodsEditorActivity editor = editor(details());
        type(editor, R.id.title, "");
        click(editor, R.id.ok);
        assertToast("填写标题");
        type(editor, R.id.title, "螺纹钢");
        // Tapping the selected chip again clears it, leaving no SKU chosen.
        click(chip(editor, 0));
        click(editor, R.id.ok);
        assertToast("请选择规格");
        click(chip(editor, 0));
        int[] fields = {R.id.price, R.id.promotionPrice, R.id.monthPrice, R.id.tvSkuQuantity};
        String[] messages = {"请填写价格", "请填写优惠价格", "请填写月结价格", "请填写库存"};
        // Each check is met on its own: a field is emptied, the save is refused with that field's
        // message, and the value is restored so the next check can be reached.
        for (int i = 0; i < fields.length; i++) {
            String value = text(editor, fields[i]);
            type(editor, fields[i], "");
            click(editor, R.id.ok);
            assertToast(messages[i]);
            type(editor, fields[i], value);
        }
        // No refused save closed the editor.
        assertFalse(editor.isFinishing());
        // 内墙乳胶漆 (505, 白色 18L preselected); its categories are tapped before the stand-in answers
        GoodsEditorActivity paint;
        synchronized (MallServer.class) {
            paint = open(GoodsEditorActivity.class, new Intent().putExtra("id", "505"));
            click(paint, R.id.productCategoryName_ll);
        }
        waitUntil("paint", () -> text(paint, R.id.title).length() > 0);
        click(chip(paint, 0));      // 白色 cleared, 18L still chosen
        click(paint, R.id.ok);
        // With one of the two attributes cleared, the save is refused just as with none.
        assertToast("请选择规格");
        assertFalse(paint.isFinishing());
    }

    @Test
    public void allEvaluationsOfAProduct() {
        click(details(), R.id.more);
        ProductEvaluationActivity evaluations = next(ProductEvaluationActivity.class);
        RecyclerView list = evaluations.findViewById(R.id.recycler_view);
        // The adapter is set once the evaluations load.
        waitUntil("evaluations", () -> list.getAdapter() != null);
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("质量很好，送货及时。", row(list, 0, R.id.content));
        ProductEvaluationActivity none = open(ProductEvaluationActivity.class,
                new Intent().putExtra("productId", "502"));
        // Product 502 has no evaluations, so the empty block ll is shown.
        waitUntil("no evaluations", () -> none.findViewById(R.id.ll).getVisibility() == View.VISIBLE);
        synchronized (MallServer.class) {   // no answer while held: 更多 before the details arrive
            GoodsDetailsActivity loading = open(GoodsDetailsActivity.class, new Intent().putExtra("id", "501"));
            click(loading, R.id.more);
        }
        // 更多 tapped before the details loaded still passes the id from the starting intent.
        assertEquals("501", next(ProductEvaluationActivity.class).getIntent().getStringExtra("productId"));
    }

    @Test
    public void choosingACategoryFiltersBothTabsAndAllShowsEverything() {
        GoodsSalesActivity goods = goods();
        GoodsClassificationActivity classification = classification(goods);
        RecyclerView leaves = classification.findViewById(R.id.recycler);
        // The first top category has four leaf categories.
        waitUntil("categories", () -> leaves.getChildCount() == 4);
        // Choosing the second top category switches the leaves, the first of which is 内墙涂料.
        pick(classification.findViewById(R.id.recycler_view), 1);
        assertEquals("内墙涂料", row(leaves, 0, R.id.name));
        pick(leaves, 0);
        // Choosing a leaf closes the classification at once.
        assertTrue(classification.isFinishing());
        // Restarting the goods screen lets its tabs take the filter and reload.
        screen.restart().resume();
        // Only 内墙乳胶漆 falls under 内墙涂料, and it is on shelf, so the off-shelf tab is empty.
        waitUntil("filtered", () -> rows(goods, 0) == 1 && rows(goods, 1) == 0);
        assertEquals("内墙乳胶漆", row(tab(goods, 0), 0, R.id.name));
        // tv_right on the classification chooses all, clearing the filter back to five and two
        // rows.
        click(classification(goods), R.id.tv_right);
        screen.restart().resume();
        waitUntil("all", () -> rows(goods, 0) == 5 && rows(goods, 1) == 2);
    }
}
