/*
 * Robolectric tests that drive the profile, wallet, recharge, task, album and promotion-card
 * screens against the in-process backend started through Session. Most tests first log in as a
 * seeded user, which sets Session's shared static token and base URL; the tests then tap through
 * the real activities and fragments, poll with Backend.await until the screen or the server
 * reaches the expected state, and check the result through server queries such as balance, depot
 * and inviteCode. One test edits the backend's live state and restores it in a finally block. The
 * EventBus test uses the received field, which its subscriber sets.
 */
package com.raldera.bwsc.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.raldera.bwsc.MainActivity2;
import com.raldera.bwsc.R;
import com.raldera.bwsc.audit.profile.view.Profile2Fragment;
import com.raldera.bwsc.bean.AddVideoBodyBean;
import com.raldera.bwsc.event.WXPayResultEvent;
import com.raldera.bwsc.home.view.PersonalCenterNormalActivity;
import com.raldera.bwsc.login.Backend;
import com.raldera.bwsc.profile.view.BigPhotoDeleteNormalActivity;
import com.raldera.bwsc.profile.view.MemberRechargeFragment;
import com.raldera.bwsc.profile.view.MyWalletActivity;
import com.raldera.bwsc.profile.view.PopularizeCardActivity;
import com.raldera.bwsc.profile.view.ProfileFragment;
import com.raldera.bwsc.profile.view.TaskCenterActivity;
import com.raldera.bwsc.profile.view.TaskCenterNormalActivity;
import com.raldera.bwsc.profile.view.VoucherCenterActivity;
import com.raldera.bwsc.profile.view.WalletNormalActivity;
import com.raldera.bwsc.profile.view.gold.GoldConvertScoreActivity;
import com.raldera.bwsc.profile.view.gold.WalletCoinFragment;
import com.raldera.bwsc.profile.view.personal.CharmLevelNormalActivity;
import com.raldera.bwsc.profile.view.personal.MyDataAnalysisActivity;
import com.raldera.bwsc.profile.view.personal.MyImageActivity;
import com.raldera.bwsc.profile.view.personal.MyVideoActivity;
import com.raldera.bwsc.profile.view.personal.WealthLevelNormalActivity;
import com.raldera.bwsc.profile.view.recharge.VoucherCenterNormalActivity;
import com.raldera.bwsc.profile.view.score.ScoreConvertGoldActivity;
import com.raldera.bwsc.profile.view.score.ScoreWithdrawalActivity;
import com.raldera.bwsc.profile.view.score.WalletScoreFragment;
import com.raldera.bwsc.profile.view.update.PopularizeCardNormalActivity;
import com.raldera.bwsc.profile.view.update.UpdateSettingHiNormalActivity;
import com.raldera.bwsc.wxapi.WXEntryActivity;
import com.raldera.bwsc.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;


/** Levels, album and videos, greetings, tasks, wallet, recharge, analysis, promotion card. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {

    /**
     * Reads the named numeric field from the logged-in user's record as the server holds it now,
     * so tests compare server balances before and after a tap rather than what a screen shows.
     */
    private static double balance(String name) {
        return Session.me().get(name).getAsDouble();
    }

    /**
     * Counts the entries of one type in user 102's depot, with "1" for photos and "2" for videos
     * as the tests use them. The user id is fixed, so this count only means something after
     * logging in as 102. Only page 0 with size 50 is read, so at most the first 50 entries are
     * counted.
     */
    private static int depot(String type) {
        return Session.post("approve/userMapDepot?access_token=" + Session.token + "&userId=102&type=" + type + "&page=0&size=50")
                .getAsJsonArray("data").size();
    }

    @Test
    public void charmAndWealthLevelsAreShown() {
        // User 101 is the seed account whose charm and wealth figures the two waits below expect.
        Session.login("13800000001", "123456", "101");
        CharmLevelNormalActivity charm = Robolectric.buildActivity(CharmLevelNormalActivity.class).setup().get();
        // The header is filled in after the server answers, so the test polls until its text ends
        // with the seeded value instead of reading it right away.
        Backend.await(() -> charm.binding.charmHead.tvWealthNumber.getText().toString().endsWith("2600"));
        WealthLevelNormalActivity wealth = Robolectric.buildActivity(WealthLevelNormalActivity.class).setup().get();
        Backend.await(() -> ((TextView) Session.view(wealth, R.id.tv_wealth_number)).getText().toString().contains("80"));
    }

    @Test
    public void photosAndVideoAreAddedAndOneIsDeleted() throws Exception {
        // Logs in as 102 because depot always queries user 102.
        Session.login("13800000002", "123456", "102");
        // The counts are taken before any tap, so later waits compare against them and the test
        // holds whatever the album already contains.
        int photos = depot("1"), videos = depot("2");
        Session.tile(Session.meTab(), 4);
        MyImageActivity album = Backend.opened(MyImageActivity.class);
        RecyclerView grid = Session.view(album, R.id.fm_image_rc);
        // The grid shows one add cell plus one cell per photo; for example, 3 photos give 4
        // children.
        Backend.await(() -> grid.getChildCount() == photos + 1);
        grid.getChildAt(0).performClick();   // the add cell opens the gallery: two photos picked
        // Two bitmaps of different orientation go to the gallery callback in Session.pick, which
        // writes them out as PNG files.
        Session.pick(Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888), Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888));
        // Both conditions are needed: the server must hold both new photos, and the upload dialog
        // must have closed before the next step.
        Backend.await(() -> depot("1") == photos + 2 && !ShadowDialog.getLatestDialog().isShowing());   // the waiting dialog closes
        MyVideoActivity clips = Robolectric.buildActivity(MyVideoActivity.class).setup().get();
        // Adds a video through the presenter directly, with no UI tap, and then checks that the
        // server's video count went up by one.
        clips.mPresenter.approveAddVideo(Session.token, "6", new AddVideoBodyBean("v1.mp4"));
        Backend.await(() -> depot("2") == videos + 1);
        // The same depot query as depot("1"), kept whole here to read the photoId of its first
        // entry.
        String id = Session.post("approve/userMapDepot?access_token=" + Session.token + "&userId=102&type=1&page=0&size=50")
                .getAsJsonArray("data").get(0).getAsJsonObject().get("photoId").getAsString();
        // Two photos were added and one is deleted here, so the count settles at photos + 1.
        album.mPresenter.deleteUserPhotos(Session.token, new String[]{id});
        Backend.await(() -> depot("1") == photos + 1);
    }

    @Test
    public void ownPageAlbumTabAddsPickedPhotos() throws Exception {
        Session.login("13800000002", "123456", "102");
        // The head on the me tab opens the user's own page.
        Session.meTab().binding.pronewHead.performClick();
        PersonalCenterNormalActivity own = Backend.opened(PersonalCenterNormalActivity.class);
        ArrayList<View> tab = new ArrayList<>();
        // findViewsWithText adds matches into the list and the platform matches text it contains
        // regardless of case. The poll only needs the list to be non-empty, so repeated calls that
        // add duplicates do no harm.
        Backend.await(() -> {
            own.findViewById(R.id.user_atlas_tab).findViewsWithText(tab, "Album", View.FIND_VIEWS_WITH_TEXT);
            return !tab.isEmpty();
        });
        // The first match is taken as the album tab.
        tab.get(0).performClick();
        // The own page holds the same fm_image_rc grid as the album screen, so the shared helper
        // runs on it.
        addTwoPhotos(Session.view(own, R.id.fm_image_rc));
    }

    /** Photos deleted full screen leave the viewer: the one shown, and one whose answer comes after the user swiped on. */
    @Test
    public void deletedPhotosLeaveTheViewer() {
        // User 101 is used here, so the depot helper, which is fixed to 102, is not reused;
        // album101 builds the same query for 101.
        Session.login("13800000001", "123456", "101");
        String album101 = "approve/userMapDepot?access_token=" + Session.token + "&userId=101&type=1&page=0&size=50";
        int photos = Session.post(album101).getAsJsonArray("data").size();
        Session.tile(Session.meTab(), 4);
        MyImageActivity album = Backend.opened(MyImageActivity.class);
        RecyclerView grid = Session.view(album, R.id.fm_image_rc);
        Backend.await(() -> grid.getChildCount() == photos + 1);
        // Child 0 is the add cell, so child 1 is the first photo.
        grid.getChildAt(1).performClick();   // the first photo, full screen
        BigPhotoDeleteNormalActivity viewer = Backend.opened(BigPhotoDeleteNormalActivity.class);
        // The id is recorded before deleting so the final check can confirm it left the list.
        Integer first = viewer.imageList.get(0).getPhotoId();
        viewer.binding.rlOneDelete.performClick();
        // After the first delete, the server and the viewer's list must each drop by one.
        Backend.await(() -> Session.post(album101).getAsJsonArray("data").size() == photos - 1 && viewer.imageList.size() == photos - 1);
        // Once the first photo is gone, index 0 holds the photo about to be deleted and index 1
        // holds the one the user will swipe to.
        Integer deleted = viewer.imageList.get(0).getPhotoId(), next = viewer.imageList.get(1).getPhotoId();
        // Taps are paused and the looper is idled first, so the second delete's answer is handled
        // only after the pager has already moved on.
        Backend.pauseTaps();
        ShadowLooper.idleMainLooper();
        viewer.binding.rlOneDelete.performClick();
        // The pager is moved to index 1 before the delete's answer arrives, so the answer is for a
        // photo no longer on screen.
        viewer.binding.bigPhotoVp.setCurrentItem(1, false);   // swiped to the next photo before the answer
        Backend.await(() -> Session.post(album101).getAsJsonArray("data").size() == photos - 2 && viewer.imageList.size() == photos - 2);
        ArrayList<Integer> shown = new ArrayList<>();
        viewer.imageList.forEach(photo -> shown.add(photo.getPhotoId()));
        // This passes only if the viewer removes the photo it was asked to delete rather than the
        // one currently shown; removing the current item would lose next.
        assertTrue(shown.contains(next) && !shown.contains(deleted) && !shown.contains(first));
    }

    @Test
    public void auditAlbumTabAddsPickedPhotos() throws Exception {
        Session.login("13800000002", "123456", "102");
        // In audit mode the main screen's me tab holds the album grid directly.
        MainActivity2 main = Session.main(3, false);
        addTwoPhotos(Session.view(main, R.id.fm_image_rc));
    }

    /** Taps the grid's add cell, picks two photos and waits until the server holds them and the waiting dialog has closed. */
    private static void addTwoPhotos(RecyclerView grid) throws Exception {
        int photos = depot("1");
        // Uses the adapter's item count, which includes rows not laid out, and waits for position
        // 0 to be bound so the add cell can be clicked.
        Backend.await(() -> grid.getAdapter().getItemCount() == photos + 1 && grid.findViewHolderForAdapterPosition(0) != null);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();   // the add cell
        Session.pick(Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888), Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888));
        // getLatestDialog is expected to return the upload dialog opened by the pick.
        Backend.await(() -> depot("1") == photos + 2 && !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void greetingTileOpensItsScreenAndTheTextIsSaved() {
        Session.login("13800000003", "123456", "103");
        MainActivity2 main = Session.main(3, true);
        RecyclerView tiles = Backend.fragment(main, ProfileFragment.class).binding.recycler;
        // The tile is found by its label text once the tile list has loaded.
        Backend.await(() -> Session.find(tiles, "招呼设置") != null);
        View tile = Session.find(tiles, "招呼设置");
        while (tile.getParent() != tiles) tile = (View) tile.getParent();
        tile.performClick();
        UpdateSettingHiNormalActivity screen = Backend.opened(UpdateSettingHiNormalActivity.class);
        ((EditText) Session.view(screen, R.id.et_update_setting_hi_input)).setText("你好，交个朋友吧");
        Session.view(screen, R.id.title_btn_complete).performClick();
        // Checks the saved text through the server's greeting endpoint, not the screen.
        Backend.await(() -> Session.get("my/greeting-text?access_token=" + Session.token).toString().contains("你好，交个朋友吧"));
    }

    @Test
    public void newcomerTasksAreListed() {
        Session.login("13900000001", "123456", "201");
        TaskCenterNormalActivity screen = Robolectric.buildActivity(TaskCenterNormalActivity.class).setup().get();
        // Only checks that at least one task row arrives for seed user 201.
        Backend.await(() -> screen.taskAdapter.getItemCount() > 0);
    }

    /** The audit task centre, shown again once the server lists no daily tasks, drops the daily rows it showed. */
    @Test
    public void auditTaskCentreDropsDailyRowsNoLongerListed() {
        Session.login("13900000001", "123456", "201");
        // On the audit me tab this entry opens the task centre.
        Backend.fragment(Session.main(3, false), Profile2Fragment.class).getView().findViewById(R.id.ll_pronew_strategy).performClick();
        TaskCenterActivity centre = Backend.opened(TaskCenterActivity.class);
        RecyclerView daily = Session.view(centre, R.id.task_rv2);
        Backend.await(() -> daily.getChildCount() > 0);
        // Fetches the backend's live state object by reflection; changes to it alter what the
        // server answers next.
        JsonObject data = ReflectionHelpers.getField(Backend.start().state(), "data");
        JsonArray tasks = data.getAsJsonArray("dailyTasks");
        // The daily task list is emptied so the next reload returns no daily tasks.
        data.add("dailyTasks", new JsonArray());
        try {
            // The activity's controller drives its lifecycle, simulating a return to it.
            ActivityController<?> controller = ReflectionHelpers.getField(shadowOf(centre), "controller");
            // Pausing and resuming causes the reload that should clear the daily rows.
            controller.pause().resume();   // back from a task's screen
            Backend.await(() -> daily.getChildCount() == 0);
        } finally {
            // Puts the original tasks back even if the wait fails, so the shared backend state is
            // whole again afterwards.
            data.add("dailyTasks", tasks);
        }
    }

    @Test
    public void scoreToGoldChangesBothBalances() {
        Session.login("13800000001", "123456", "101");
        double score = balance("score"), gold = balance("gold");
        ScoreConvertGoldActivity screen = Robolectric.buildActivity(ScoreConvertGoldActivity.class).setup().get();
        screen.binding.amountInput.setText("100");
        screen.binding.confirmButton.performClick();
        // The score must drop by exactly 100; gold is only checked to have risen, so the rate is
        // not asserted here.
        Backend.await(() -> balance("score") == score - 100 && balance("gold") > gold);
    }

    /** The audit exchange dialog shows cost and gold; once confirmed, the wallet shows the lowered score, not the one from before. */
    @Test
    public void auditExchangeDialogShowsCostAndGold() {
        Session.login("13800000001", "123456", "101");
        double score = balance("score");
        MainActivity2 main = Session.main(3, false);
        Backend.fragment(main, Profile2Fragment.class).getView().findViewById(R.id.ll_pronew_wallet).performClick();
        MyWalletActivity wallet = Backend.opened(MyWalletActivity.class);
        TextView shown = Session.view(wallet, R.id.tv_wallet_score);
        // The length check keeps parseDouble away from the empty text shown before the wallet
        // loads.
        Backend.await(() -> shown.length() > 0 && Double.parseDouble(shown.getText().toString()) == score);
        ((TabLayout) Session.view(wallet, R.id.wallet_tab)).getTabAt(1).select();
        // At the 10:8 rate, 100 score gives 80 gold, so the item labelled with 80 gold is the
        // 100-score offer.
        Backend.await(() -> Session.find(wallet.getWindow().getDecorView(), "80金币") != null);   // 100 score -> 80 gold
        View item = Session.find(wallet.getWindow().getDecorView(), "80金币");
        while (!(item.getParent() instanceof RecyclerView)) item = (View) item.getParent();
        item.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Joins the dialog's gold and score texts with a space so one assertEquals checks both.
        assertEquals("80金币 100积分", ((TextView) confirm.findViewById(R.id.coin_exchange_gold)).getText() + " "
                + ((TextView) confirm.findViewById(R.id.coin_exchange_score)).getText());
        confirm.findViewById(R.id.coin_exchange_sure).performClick();
        Backend.await(() -> balance("score") == score - 100);
        // The wallet must show the lowered score after the exchange, not the score it displayed
        // before.
        Backend.await(() -> Double.parseDouble(shown.getText().toString()) == score - 100);
    }

    /** A number longer than an int is cut to the whole score, and the preview shows the gold for that cut amount. */
    @Test
    public void scoreAboveTheBalanceIsCutToIt() {
        Session.login("13800000001", "123456", "101");
        // The balance is floored because the input is cut to whole points.
        int score = (int) Math.floor(balance("score"));
        wallet().scoreFragment.binding.scoreExchange.performClick();
        ScoreConvertGoldActivity screen = Backend.opened(ScoreConvertGoldActivity.class);
        Backend.await(() -> screen.rateBean != null);
        // Eleven digits are more than an int can hold, above 2147483647.
        screen.binding.amountInput.setText("99999999999");
        // Worked example: with a floored score of 2603, 2603 * 8 = 20824 and 20824 / 10.0 =
        // 2082.4, which is formatted as "2082.40". The multiply is done in int and the divide in
        // double, so the fraction is kept.
        assertEquals(score + " " + new DecimalFormat("#0.00").format(score * 8 / 10.0),   // rate 10:8
                screen.binding.amountInput.getText() + " " + screen.binding.coinText.getText());
    }

    /** Gold above the balance is cut to its whole coins, and the preview shows the points for those, not for the fraction. */
    @Test
    public void goldAboveTheBalanceIsCutToItsWholeCoins() {
        Session.login("13800000001", "123456", "101");
        // Sets user 101's gold on the server to 12.5 so the cut can be seen: 12 whole coins give
        // 12.00 points at 1:1.
        Backend.gold(101, 12.5);
        wallet().coinFragment.binding.btnExchange.performClick();
        GoldConvertScoreActivity screen = Backend.opened(GoldConvertScoreActivity.class);
        Backend.await(() -> screen.rateBean != null);
        screen.binding.etCoins.setText("99999999999");
        assertEquals("12 12.00", screen.binding.etCoins.getText() + " " + screen.binding.tvScore.getText());   // rate 1:1
    }

    /** Turning the phone on the wallet rebuilds it with both balance tabs. */
    @Test
    public void walletIsRebuiltWhenThePhoneTurns() {
        Session.login("13800000001", "123456", "101");
        WalletNormalActivity wallet = wallet();
        // recreate stands in for a rotation; idling the looper lets the rebuild complete.
        wallet.recreate();
        ShadowLooper.idleMainLooper();
        // The controller's get returns the rebuilt activity, while wallet still refers to the
        // destroyed one.
        ActivityController<?> controller = ReflectionHelpers.getField(shadowOf(wallet), "controller");
        WalletCoinFragment coins = Backend.fragment((WalletNormalActivity) controller.get(), WalletCoinFragment.class);
        Backend.fragment((WalletNormalActivity) controller.get(), WalletScoreFragment.class);
        // Gold is changed only after the rebuilt fragments exist, so 77.00 can only appear through
        // the reload on resume.
        Backend.gold(101, 77);
        controller.pause().resume();   // back from another screen: the turned wallet shows the reloaded gold
        Backend.await(() -> "77.00".contentEquals(coins.binding.tvGold.getText()));
    }

    /** The me tab's wallet tile, opened, once both balance tabs show. */
    private static WalletNormalActivity wallet() {
        // Opens the normal-mode main screen on the me tab, where the wallet entry is.
        MainActivity2 main = Session.main(3, true);
        Backend.fragment(main, ProfileFragment.class).binding.llPronewWallet.performClick();
        WalletNormalActivity wallet = Backend.opened(WalletNormalActivity.class);
        // Waits for both fragments and their bindings, since callers use binding fields right
        // away.
        Backend.await(() -> wallet.coinFragment != null && wallet.coinFragment.binding != null
                && wallet.scoreFragment != null && wallet.scoreFragment.binding != null);
        return wallet;
    }

    @Test
    public void withdrawalToAlipayIsMadeByTaps() {
        Session.login("13800000001", "123456", "101");
        double score = balance("score");
        MainActivity2 main = Session.main(3, true);
        Backend.fragment(main, ProfileFragment.class).binding.llPronewWallet.performClick();
        WalletNormalActivity wallet = Backend.opened(WalletNormalActivity.class);
        Backend.await(() -> wallet.scoreFragment != null && wallet.scoreFragment.binding != null);
        wallet.scoreFragment.binding.scoreWithdraw.performClick();
        ScoreWithdrawalActivity screen = Backend.opened(ScoreWithdrawalActivity.class);
        // Waits until the score info has loaded and a payment option is already checked.
        Backend.await(() -> screen.scoreInfo != null && screen.binding.radioGroup.getCheckedRadioButtonId() != -1);
        // The option is found by its label, which is the same text the VIP dialog test checks.
        Session.find(screen.binding.radioGroup, "支付宝").performClick();
        screen.binding.etAlipayName.setText("林晚");
        screen.binding.etAlipayAccount.setText("lin@example.com");
        screen.binding.etWithdrawAmount.setText("200");
        screen.binding.scoreButtonWithdraw.performClick();
        // The score must drop by exactly the 200 entered.
        Backend.await(() -> balance("score") == score - 200);
        // The withdrawal should also appear in the server's orders of type 6.
        assertTrue(Session.get("score/orders?types=6&access_token=" + Session.token).toString().contains("元到支付宝"));
    }

    @Test
    public void wechatSignInAnswerBindsWechat() {
        Session.login("13800000001", "123456", "101");
        ScoreWithdrawalActivity screen = Robolectric.buildActivity(ScoreWithdrawalActivity.class).setup().get();
        // The connect button is only tapped once it is visible, after the receiver info has
        // loaded.
        Backend.await(() -> screen.receiverBean != null && screen.binding.scoreWechatConnect.getVisibility() == View.VISIBLE);
        screen.binding.scoreWechatConnect.performClick();   // off to WeChat, which answers its entry screen
        // No WeChat app exists here, so its entry activity is built and answered by hand.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "c0de";
        entry.onResp(resp);
        // The entry screen finishes itself once it has handled the answer.
        assertTrue(entry.isFinishing());
        // The server's receiver record must hold the code with a "wx-" prefix.
        Backend.await(() -> Session.get("score/mall/withdraw-receiver?access_token=" + Session.token).toString().contains("wx-c0de"));
    }

    @Test
    public void rechargeOrderStaysUnpaid() {
        Session.login("13900000001", "123456", "201");
        double gold = balance("gold");
        VoucherCenterNormalActivity screen = Robolectric.buildActivity(VoucherCenterNormalActivity.class).setup().get();
        // Waits for the fragment's view and for more than two recharge offers before tapping buy.
        Backend.await(() -> screen.voucherCoinsFragment.getView() != null
                && ((androidx.recyclerview.widget.RecyclerView) screen.voucherCoinsFragment.getView().findViewById(R.id.recharge_rv)).getAdapter().getItemCount() > 2);
        screen.voucherCoinsFragment.getView().findViewById(R.id.rl_recharge_btn).performClick();
        // No payment completes in the test, so the order-cancelled toast is the expected end.
        Backend.await(() -> ShadowToast.showedToast(screen.getString(R.string.order_cancelled)));
        // A delta of 0 requires the gold to be exactly unchanged.
        assertEquals(gold, balance("gold"), 0);
    }

    @Test
    public void auditVipOrderReachesTheServerUnpaid() {
        Session.login("13900000001", "123456", "201");
        // String.valueOf turns the JSON element, including a JSON null, into text for the later
        // comparison.
        String vip = String.valueOf(Session.me().get("vipTime"));
        MainActivity2 main = Session.main(3, false);
        Backend.fragment(main, Profile2Fragment.class).getView().findViewById(R.id.ll_pronew_money).performClick();
        VoucherCenterActivity voucher = Backend.opened(VoucherCenterActivity.class);
        ((TabLayout) Session.view(voucher, R.id.voucher_tab)).getTabAt(1).select();
        // selectVip is set once the offers have loaded, so buying before that has nothing to
        // purchase.
        Backend.await(() -> org.robolectric.util.ReflectionHelpers.getField(Backend.fragment(voucher, MemberRechargeFragment.class), "selectVip") != null);   // the offers are in
        Backend.fragment(voucher, MemberRechargeFragment.class).getView().findViewById(R.id.purchase).performClick();
        Dialog pay = ShadowDialog.getLatestDialog();
        assertNotNull(Session.find(pay.getWindow().getDecorView(), "支付宝"));   // the options show
        pay.findViewById(R.id.iv_pay_alipay).performClick();
        // Picks Alipay and then pays; the unpaid order must leave vipTime as it was.
        pay.findViewById(R.id.tv_payment).performClick();
        Backend.await(() -> ShadowToast.showedToast(voucher.getString(R.string.order_cancelled)));
        assertEquals(vip, String.valueOf(Session.me().get("vipTime")));
    }

    @Test
    public void dataAnalysisShowsTheOverview() {
        Session.login("13800000001", "123456", "101");
        MyDataAnalysisActivity screen = Robolectric.buildActivity(MyDataAnalysisActivity.class).setup().get();
        // Waits only for the gift count text to be filled in.
        Backend.await(() -> screen.binding.data.itemGiftCount.getText().length() > 0);
    }

    /** The card opened from one's own info page is saved as an image whose QR code holds the invite link. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void savedPromotionCardHoldsTheInviteQrCode() throws Exception {
        // Native graphics mode is needed so the bitmaps have real pixels and the saved JPEG holds
        // a QR code that can be read.
        Session.login("13800000001", "123456", "101");
        Session.editor().findViewById(R.id.rl_update_ercode).performClick();
        // The normal card's link uses a different host from the audit card's, checked in the next
        // test.
        assertEquals("https://app.example/sign-up/?code=" + inviteCode(), savedCard(Backend.opened(PopularizeCardNormalActivity.class)));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void auditSavedPromotionCardHoldsTheInviteQrCode() throws Exception {
        Session.login("13800000001", "123456", "101");
        Session.auditInfo().findViewById(R.id.rl_update_ercode).performClick();
        assertEquals("https://www.signup.example/sign-up/?code=" + inviteCode(), savedCard(Backend.opened(PopularizeCardActivity.class)));
    }

    private static String inviteCode() {
        // Reads the invite code from the server so the expected link matches the seeded data.
        return Session.get("invite/code-and-rules?access_token=" + Session.token).getAsJsonObject("data").get("code").getAsString();
    }

    /** Taps save once the QR code is drawn and reads the QR code in the JPEG the card was saved as. */
    private static String savedCard(Activity card) throws Exception {
        // Saving is only tapped once the QR image has been set.
        Backend.await(() -> ((ImageView) Session.view(card, R.id.iv_card_code)).getDrawable() != null);
        // Grants storage permissions so saving does not stop at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // listFiles returns null for a missing directory, which is why the count below treats null
        // as 0.
        File[] before = card.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        Session.view(card, R.id.rl_save_code).performClick();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        File[] after = card.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        // Exactly one new file must appear.
        assertEquals((before == null ? 0 : before.length) + 1, after.length);
        // The file that sorts last by name is taken as the new card.
        Arrays.sort(after, Comparator.comparing(File::getName));
        Bitmap image = BitmapFactory.decodeFile(after[after.length - 1].getPath());
        int[] pixels = new int[image.getWidth() * image.getHeight()];
        image.getPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
        // Decodes the whole image with TRY_HARDER, since the QR code is only part of the card.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels))),
                Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE)).getText();
    }

    /**
     * Set by onPayResult when the event bus delivers the result.
     */
    private WXPayResultEvent received;

    @Subscribe
    public void onPayResult(WXPayResultEvent event) {
        received = event;
    }

    @Test
    public void wechatPayResultIsPosted() {
        // Registered before the entry screen answers; with default posting, delivery happens
        // during onResp on this thread.
        EventBus.getDefault().register(this);
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        // -2 is the WeChat SDK's user-cancel code, passed on unchanged as the event's code.
        resp.errCode = -2;
        entry.onResp(resp);
        // Unregistered before the asserts, so a failed assert does not leave this test subscribed.
        EventBus.getDefault().unregister(this);
        assertNotNull(received);
        assertEquals(-2, received.getCode());
        assertTrue(entry.isFinishing());
    }
}
