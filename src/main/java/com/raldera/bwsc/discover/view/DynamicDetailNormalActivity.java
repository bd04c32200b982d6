/*
 * Shows the detail screen for one feed post: it reads the current user's id and sex from UserPrefs
 * and the post id, list position and source type from the launching intent, then asks the
 * presenter to load the post. showDetail stores the loaded bean in dynamicDetail, and every click
 * branch that needs post data returns early until it is set. Taps on the message icon branch on
 * the viewer's sex and user type. They either request a greeting, open a chat, or first run a send
 * check whose answer handleSendCheck takes. Praise results reload the detail and post an event,
 * keyed by the type extra and position, so the originating list can update its row. The owner's
 * ignore button opens a confirm dialog, and confirming sends the delete request.
 */
package com.raldera.bwsc.discover.view;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldera.bwsc.R;
import com.raldera.bwsc.base.BaseNormalActivity;
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.bean.DynamicDetailBean;
import com.raldera.bwsc.bean.GreetingsBean;
import com.raldera.bwsc.bean.ImageSerializableBean2;
import com.raldera.bwsc.bean.UnverifiedAstrictBean;
import com.raldera.bwsc.discover.presenter.DynamicDetailNormalPresenter;
import com.raldera.bwsc.home.view.PersonalCenterNormalActivity;
import com.raldera.bwsc.message.view.ChatActivity;
import com.raldera.bwsc.profile.view.authentication.AuthenticationCenterNormalActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.AuthDialog;
import unnamed.BaseItemAdapter;
import unnamed.CommonUtils;
import unnamed.ConfirmDialog;
import unnamed.DynamicPraiseEvent;
import unnamed.AppEventBus;
import unnamed.ImageOptions;
import unnamed.CenterCropTransform;
import unnamed.RoundedCornersTransform;
import unnamed.AppLogger;
import unnamed.AppLoggerFactory;
import unnamed.MyDynamicPraiseEvent;
import unnamed.OssUploader;
import unnamed.PhotoGridAdapter;
import unnamed.PraiseAdapter;
import unnamed.UserDynamicPraiseEvent;
import unnamed.UserPrefs;
import unnamed.ToastUtils;
import unnamed.ActivityDynamicDetailBinding;

/**
 * Acts as the listener for both the delete confirm dialog and the authentication prompt, so their
 * button callbacks land in this class.
 */
public class DynamicDetailNormalActivity extends BaseNormalActivity<DynamicDetailNormalPresenter> implements ConfirmDialog.ConfirmDialogListener, AuthDialog.AuthTipDialogListener {
    public static final AppLogger log = AppLoggerFactory.getLogger(DynamicDetailNormalActivity.class);
    public ActivityDynamicDetailBinding binding;
    /**
     * Source list of the post, taken from the intent; the praise callbacks switch on it to pick
     * which event to post.
     */
    public String type;
    /**
     * Stays 0 when no user id is stored, so ownership tests then compare the author against 0.
     */
    public int myUserId;
    public int bbsId;
    public int userSex;
    /**
     * Boxed so it can stay null when the intent has no position extra; the praise callbacks
     * compare it with -1 to decide whether to post an event.
     */
    public Integer position;
    public PraiseAdapter praiseAdapter;
    /**
     * Null until showDetail runs; replaced on every reload, including the one triggered after a
     * praise.
     */
    public DynamicDetailBean dynamicDetail;
    /**
     * Holds the confirm dialog built by showProgress; dismissProgress dereferences it, so it is
     * only valid after showProgress has run.
     */
    public ConfirmDialog progressDialog;
    public AuthDialog authenticationDialog;

    @Override
    public View createContentView() {
        // Every listener registered here is this activity, and onClick tells the views apart by
        // id.
        binding = ActivityDynamicDetailBinding.inflate(getLayoutInflater());
        binding.titleLayout.titleTxt.setText("动态详情");
        binding.titleLayout.backImg.setOnClickListener(this);
        binding.userLayout.sendMsgImg.setOnClickListener(this);
        binding.bottomLayout.praiseLayout.setOnClickListener(this);
        binding.bottomLayout.reportLayout.setOnClickListener(this);
        binding.singleImg.setOnClickListener(this);
        binding.bottomLayout.ignoreBtn.setOnClickListener(this);
        binding.userLayout.iconIv.setOnClickListener(this);
        return binding.getRoot();
    }


    @Override
    public DynamicDetailNormalPresenter createPresenter() {
        return new DynamicDetailNormalPresenter();
    }

    @Override
    public void initData() {
        // Integer.parseInt throws NumberFormatException on a non-numeric stored value; an empty
        // value leaves the field at 0.
        if (!TextUtils.isEmpty(UserPrefs.getUserId())) {
            myUserId = Integer.parseInt(UserPrefs.getUserId());
        }

        if (!TextUtils.isEmpty(UserPrefs.getSex())) {
            userSex = Integer.parseInt(UserPrefs.getSex());
        }

        // Ids arrive as string extras. When the extra is missing, bbsId stays 0 and the load
        // request below is sent with 0.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("bbsId"))) {
            bbsId = Integer.parseInt(getIntent().getStringExtra("bbsId"));
        }

        if (!TextUtils.isEmpty(getIntent().getStringExtra("position"))) {
            position = Integer.parseInt(getIntent().getStringExtra("position"));
        }

        type = getIntent().getStringExtra("type");

        // showDetail writes into praiseAdapter, which initPraiseList creates here in initData.
        presenter.loadDynamicDetails(UserPrefs.getToken(), bbsId);
        initPraiseList();
    }


    //初始化点赞列表
    public final void initPraiseList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        binding.praiseRecycler.setLayoutManager(linearLayoutManager);
        // The adapter starts empty; showDetail clears and refills it each time a detail is loaded.
        praiseAdapter = new PraiseAdapter(context, 2131493115);
        binding.praiseRecycler.setAdapter(praiseAdapter);
    }

    @Override
    public void releaseResources() {

    }

    @Override
    public void onClick(View v) {
        // Some ids are compared through R.id and others as raw integer literals; both are plain
        // int comparisons.
        if (v.getId() == R.id.back_img) {
            finish();
        } else if (v.getId() == R.id.send_msg_img) {
            // Taps that arrive before the detail has loaded are ignored.
            if (dynamicDetail == null) return;

            //判断动态是不是当前用户发的，如果是当前用户点击搭讪时直接提示
            if (dynamicDetail.getData().getBbs().getUserId() == myUserId && dynamicDetail.getData().getBbs().getSex() == userSex) {
                showToast(getString(2131886352));
            } else {
                // The double-click guard is applied only to the greeting path, not to the praise
                // or report branches.
                if (isFastDoubleClick()) return;

                //判断当前用户的性别
                if (userSex == 1) {
                    //判断是否打过招呼
                    if (!dynamicDetail.getData().isGreetings()) {
                        // Not greeted yet, so the greeting is requested; onGreetingsResponse later
                        // flips the flag so the next tap opens the chat.
                        presenter.loadGreetings(UserPrefs.getToken(), dynamicDetail.getData().getBbs().getUserId());
                    } else {
                        ChatActivity.startChatActivity(context, dynamicDetail.getData().getHxId(), 1);
                    }
                } else {
                    if (UserPrefs.getUserType().equals("2")) {
                        //判断是否打过招呼
                        if (!dynamicDetail.getData().isGreetings()) {
                            presenter.loadGreetings(UserPrefs.getToken(), dynamicDetail.getData().getBbs().getUserId());
                        } else {
                            ChatActivity.startChatActivity(context, dynamicDetail.getData().getHxId(), 1);
                        }
                    } else {
                        // The author id is sent as a string with the fixed flag "1";
                        // handleSendCheck takes the UnverifiedAstrictBean answer and repeats the
                        // greet-or-chat choice.
                        presenter.loadUnverifiedAstrict(UserPrefs.getToken(), "1", "" + dynamicDetail.getData().getBbs().getUserId());
                    }
                }
            }
        } else if (v.getId() == 2131296963) {

            if (dynamicDetail == null) return;

            //判断动态是不是当前用户发的，如果是当前用户点击点赞时直接提示
            if (dynamicDetail.getData().getBbs().getUserId() == myUserId && dynamicDetail.getData().getBbs().getSex() == userSex) {
                showToast(getString(2131886352));
            } else {
                // Praise uses bbsId from the intent, not the id inside the loaded detail.
                presenter.bbsPraise2(UserPrefs.getToken(), bbsId);
            }
        } else if (v.getId() == 2131296964) {
            if (dynamicDetail == null) return;
            //判断动态发布者性别是否与当前用户相同，相同时直接提示
            if (dynamicDetail.getData().getBbs().getSex() == userSex) {
                showToast(getString(2131886352));
            } else {
                Intent intent = new Intent(context, ReportOtherNormalActivity.class);
                intent.putExtra("type", "2");
                // The reported id is read from the loaded detail and sent as a string, with type
                // "2".
                intent.putExtra("informedId", dynamicDetail.getData().getBbs().getBbsId() + "");
                startActivity(intent);
            }
        } else if (v.getId() == R.id.single_img) {
            if (dynamicDetail == null) return;
            // Builds a one-item viewer list starting at index 0. The item is tagged as image for
            // accessory type 1 and as video for type 2; any other type leaves the list empty.
            ArrayList<ImageSerializableBean2> datas = new ArrayList<>();
            Intent i = new Intent(context, AtlasBigPhotoNormalActivity.class);
            i.putExtra("count", 0);
            i.putExtra("ImageBean", datas);
            if (dynamicDetail.getData().getPhoto().get(0).getAccessoryType() == 1) {
                datas.add(new ImageSerializableBean2(0, "atlasImage", dynamicDetail.getData().getPhoto().get(0).getPhoto()));
            } else if (dynamicDetail.getData().getPhoto().get(0).getAccessoryType() == 2) {
                datas.add(new ImageSerializableBean2(0, "atlasVideo", dynamicDetail.getData().getPhoto().get(0).getPhoto()));
            }
            startActivity(i);
        } else if (v.getId() == R.id.ignore_btn) {
            // The ignore button only opens the confirm dialog; deletion waits for onConfirmDelete.
            showProgress();
        } else if (v.getId() == R.id.icon_iv) {
            if (dynamicDetail == null) return;
            // The profile screen opens only for a logged-in user; otherwise the tap does nothing.
            if (CommonUtils.isLogin()) {
                Intent i = new Intent(context, PersonalCenterNormalActivity.class);
                i.putExtra("userId", dynamicDetail.getData().getBbs().getUserId() + "");
                i.putExtra("type", "Other");
                startActivity(i);
            }
        }
    }

    public final void showToast(String errMsg) {
        ToastUtils.show(context, errMsg);
    }

    public void showDetail(DynamicDetailBean baseResponseBean) {
        // The bean is stored first so that click handlers and later callbacks can read it; every
        // view below is then set from its data object.
        dynamicDetail = baseResponseBean;
        DynamicDetailBean.DataDTO dynamicDetailData = baseResponseBean.getData();
        String urlIcon;
        //先判断有没有缩略图如果没有用原图显示
        if (!TextUtils.isEmpty(dynamicDetailData.getAvatarThumbnail())) {
            urlIcon = dynamicDetailData.getAvatarThumbnail();
        } else {
            urlIcon = dynamicDetailData.getAvatar();
        }
        // Center crop runs before the 10-pixel rounded corners; the photo loaders below use the
        // same transform pair.
        ImageOptions options = (ImageOptions) new ImageOptions().transforms(new CenterCropTransform(), new RoundedCornersTransform(10));
        OssUploader.loadImage(context, urlIcon, 2131689590, 2131689590, binding.userLayout.iconIv, options);

        binding.userLayout.nicknameTxt.setText(dynamicDetailData.getNickname());
        //设置性别图标
        if (dynamicDetailData.getBbs().getSex() == 1) {
            binding.userLayout.sexImg.setImageDrawable(getDrawable(2131689564));
            binding.userLayout.sexLayout.setBackground(getDrawable(2131231327));
            binding.userLayout.ageTxt.setTextColor(getColor(2131099707));
        } else {
            binding.userLayout.sexImg.setImageDrawable(getDrawable(2131689677));
            binding.userLayout.sexLayout.setBackground(getDrawable(2131231341));
            binding.userLayout.ageTxt.setTextColor(getColor(2131099738));
        }
        if (CommonUtils.isVipValid(dynamicDetailData.getBbs().getVipTime())) {
            binding.userLayout.vipImg.setVisibility(View.VISIBLE);
        } else {
            binding.userLayout.vipImg.setVisibility(View.GONE);
        }

        if (dynamicDetailData.isWeimi()) {
            binding.userLayout.weimiImg.setVisibility(View.VISIBLE);
        } else {
            binding.userLayout.weimiImg.setVisibility(View.GONE);
        }

        String fullData;
        // With a city, the text is creation time, a space, a localized separator string, a space
        // and the city; without one it is the creation time alone.
        if (!TextUtils.isEmpty(dynamicDetailData.getBbs().getCity())) {
            fullData = dynamicDetailData.getBbs().getCreatTime() + " " + context.getString(2131886487) + " " + dynamicDetailData.getBbs().getCity();
        } else {
            fullData = dynamicDetailData.getBbs().getCreatTime();
        }
        binding.bottomLayout.timeTxt.setText(fullData);

        if (dynamicDetailData.isPraiseFlag()) {
            binding.bottomLayout.praiseImg.setImageDrawable(context.getDrawable(2131689527));
        } else {
            binding.bottomLayout.praiseImg.setImageDrawable(context.getDrawable(2131689526));
        }

        // A positive vote count shows the number, e.g. 3 shows "3"; zero or a negative count shows
        // the fixed label instead.
        if (dynamicDetailData.getBbs().getVoteCount() > 0) {
            binding.bottomLayout.praiseCountTxt.setText("" + dynamicDetailData.getBbs().getVoteCount());
        } else {
            binding.bottomLayout.praiseCountTxt.setText("点赞");
        }

        //判断动态是不是当前用户发的，如果是当前用户隐藏搭讪图标，如果不是显示并修改对应图标
        if (myUserId == dynamicDetailData.getBbs().getUserId()) {
            binding.userLayout.sendMsgImg.setVisibility(View.GONE);
            binding.bottomLayout.ignoreBtn.setVisibility(View.VISIBLE);
            binding.bottomLayout.reportLayout.setVisibility(View.GONE);
        } else {
            binding.userLayout.sendMsgImg.setVisibility(View.VISIBLE);
            binding.bottomLayout.ignoreBtn.setVisibility(View.GONE);
            // The message icon reflects the greeting flag, and onGreetingsResponse swaps it the
            // same way.
            if (dynamicDetailData.isGreetings()) {
                binding.userLayout.sendMsgImg.setImageDrawable(getDrawable(2131689615));
            } else {
                binding.userLayout.sendMsgImg.setImageDrawable(getDrawable(2131689522));
            }
        }

        if (dynamicDetailData.getBbs().getAuthenticationType() == 2) {
            binding.userLayout.authTypeImg.setVisibility(View.VISIBLE);
        } else {
            binding.userLayout.authTypeImg.setVisibility(View.GONE);
        }

        //用户是不是本人
        if (dynamicDetailData.getBenren() == 2) {
            if (dynamicDetailData.getBbs().getSex() == 2) {
                binding.userLayout.benrenImg.setVisibility(View.VISIBLE);
            } else {
                binding.userLayout.benrenImg.setVisibility(View.GONE);
            }
        } else {
            binding.userLayout.benrenImg.setVisibility(View.GONE);
        }

        if (dynamicDetailData.isAuthentication()) {
            binding.userLayout.authenticationImg.setVisibility(View.VISIBLE);
        } else {
            binding.userLayout.authenticationImg.setVisibility(View.GONE);
        }

        // Clearing before adding keeps a reload, such as the one after praising, from appending
        // the same users twice.
        praiseAdapter.setData(new ArrayList<>());
        //显示点赞用户列表
        if (dynamicDetailData.getPraiseUser() != null) {
            binding.praiseNumTxt.setVisibility(View.VISIBLE);
            // The label is the list size followed by a fixed suffix, e.g. four users give "4赞过你".
            binding.praiseNumTxt.setText(dynamicDetailData.getPraiseUser().size() + "赞过你");
            praiseAdapter.addData(dynamicDetailData.getPraiseUser());
        } else {
            binding.praiseNumTxt.setVisibility(View.GONE);
        }
        // A single notify covers both the clear and the add above.
        praiseAdapter.notifyDataSetChanged();

        if (!TextUtils.isEmpty(dynamicDetailData.getBbs().getText())) {
            binding.contentTxt.setVisibility(View.VISIBLE);
            binding.contentTxt.setText(dynamicDetailData.getBbs().getText());
        } else {
            binding.contentTxt.setVisibility(View.GONE);
        }
        //判断类型是不是名片动态  如果是隐藏 九宫格或显示单图视频
        if (dynamicDetailData.getBbs().getCardFlag() == 0) {
            if (dynamicDetailData.getPhoto() != null) { //图片列表不为null
                if (dynamicDetailData.getPhoto().size() > 0) {//判断图片列表是不是大于1张,大于1张显示九宫格
                    // More than one attachment goes to the grid. Exactly one is shown large, as an
                    // image for type 1 or as a video cover with a play icon for type 2; an empty
                    // list hides the single layout.
                    if (dynamicDetailData.getPhoto().size() > 1) {
                        binding.singleLayout.setVisibility(View.GONE);
                        binding.photoRecycler.setVisibility(View.VISIBLE);
                        initPhotoGrid(dynamicDetailData);
                    } else { //否则显示一张图
                        if (dynamicDetailData.getPhoto().get(0).getAccessoryType() == 1) {
                            //单张图片
                            //显示单张图片
                            binding.singleLayout.setVisibility(View.VISIBLE);
                            binding.photoRecycler.setVisibility(View.GONE);
                            binding.videoPlayImg.setVisibility(View.GONE);
                            showSingleImage(dynamicDetailData);
                        } else if (dynamicDetailData.getPhoto().get(0).getAccessoryType() == 2) {
                            //单个视频
                            //显示视频第一帧
                            binding.singleLayout.setVisibility(View.VISIBLE);
                            binding.photoRecycler.setVisibility(View.GONE);
                            binding.videoPlayImg.setVisibility(View.VISIBLE);
                            showVideoCover(dynamicDetailData);
                        }
                    }
                } else {
                    binding.singleLayout.setVisibility(View.GONE);
                }
            }
        } else {
            binding.singleLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Builds two lists in the same order: thumbnails (falling back to full URLs) for the grid
     * cells, and full URLs for the big-photo viewer, so a cell index points at the matching viewer
     * item.
     */
    public final void initPhotoGrid(DynamicDetailBean.DataDTO dynamicDetailData) {
        //动态图片  组装数据
        List<String> dynamicPhotos = new ArrayList<>();
        ArrayList<ImageSerializableBean2> datas = new ArrayList<>();
        for (int i = 0; i < dynamicDetailData.getPhoto().size(); i++) {
            if (!TextUtils.isEmpty(dynamicDetailData.getPhoto().get(i).getPhotoThumbnail())) {
                dynamicPhotos.add(dynamicDetailData.getPhoto().get(i).getPhotoThumbnail());
            } else {
                dynamicPhotos.add(dynamicDetailData.getPhoto().get(i).getPhoto());
            }

            // Every grid item is tagged as an image, whatever its accessory type.
            datas.add(new ImageSerializableBean2(0, "atlasImage", dynamicDetailData.getPhoto().get(i).getPhoto()));
        }

        RecyclerView.LayoutManager imageDynamicLayoutManager;
        PhotoGridAdapter imageGridAdapter;


        // Five or more photos use three columns, four or fewer use two. Example: 4 photos give a
        // 2x2 grid, 5 give one row of three and one of two.
        if (dynamicPhotos.size() > 4) {
            imageDynamicLayoutManager = new GridLayoutManager(context, 3);
            ((GridLayoutManager) imageDynamicLayoutManager).setOrientation(GridLayoutManager.VERTICAL);
            //设置布局管理器
            binding.photoRecycler.setLayoutManager(imageDynamicLayoutManager);
            imageGridAdapter = new PhotoGridAdapter(context, 2131493137, dynamicPhotos);
        } else {
            imageDynamicLayoutManager = new GridLayoutManager(context, 2);
            ((GridLayoutManager) imageDynamicLayoutManager).setOrientation(GridLayoutManager.VERTICAL);
            //设置布局管理器
            binding.photoRecycler.setLayoutManager(imageDynamicLayoutManager);
            imageGridAdapter = new PhotoGridAdapter(context, 2131493137, dynamicPhotos);
        }

        binding.photoRecycler.setAdapter(imageGridAdapter);
        imageGridAdapter.notifyDataSetChanged();

        // The clicked adapter position is passed on as the viewer's start index, which works
        // because both lists share one order.
        imageGridAdapter.setOnItemClickListener((adapter, view, position) -> {
            openBigPhoto(datas, adapter, view, position);
        });
    }

    /**
     * Opens the viewer on the full list with count set to the tapped index.
     */
    private void openBigPhoto(ArrayList<ImageSerializableBean2> datas, BaseItemAdapter adapter, View view, int position) {
        Intent i = new Intent(context, AtlasBigPhotoNormalActivity.class);
        i.putExtra("count", position);
        i.putExtra("ImageBean", datas);
        startActivity(i);
    }

    /**
     * Sizes the single image from the first photo's size ratio: below 1 counts as portrait and
     * gets 172x228 dp, while 1 or more, or a missing value, gets 210x210 dp. Example: 0.75 gives
     * 172x228. Pixel values are truncated to int.
     */
    public final void showSingleImage(DynamicDetailBean.DataDTO dynamicDetailData) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        if (dynamicDetailData.getBbs().getFirstPhotoSize() != null) {
            if (dynamicDetailData.getBbs().getFirstPhotoSize() < 1) { //说明是竖形图片
                //设置宽高
                params.width = (int) dpToPx(172.0);
                params.height = (int) dpToPx(228.0);
            } else {
                // 设置图片的宽度和高度
                params.width = (int) dpToPx(210.0);
                params.height = (int) dpToPx(210.0);
            }
        } else {
            // 设置图片的宽度和高度
            params.width = (int) dpToPx(210.0);
            params.height = (int) dpToPx(210.0);
        }

        binding.singleImg.setLayoutParams(params);


        String urlSingle;
        //先判断有没有缩略图如果没有用原图显示
        if (!TextUtils.isEmpty(dynamicDetailData.getPhoto().get(0).getPhotoThumbnail())) {
            urlSingle = dynamicDetailData.getPhoto().get(0).getPhotoThumbnail();
        } else {
            urlSingle = dynamicDetailData.getPhoto().get(0).getPhoto();
        }

        ImageOptions options = (ImageOptions) new ImageOptions().transforms(new CenterCropTransform(), new RoundedCornersTransform(10));
        OssUploader.loadImage(context, urlSingle, 2131689730, 2131689730, binding.singleImg, options);
    }

    /**
     * A video always gets the 172x228 dp portrait box, and its cover URL is loaded rather than the
     * video URL.
     */
    public final void showVideoCover(DynamicDetailBean.DataDTO dynamicDetailData) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置图片的宽度和高度
        params.width = (int) dpToPx(172.0);
        params.height = (int) dpToPx(228.0);
        binding.singleImg.setLayoutParams(params);

        ImageOptions options = (ImageOptions) new ImageOptions().transforms(new CenterCropTransform(), new RoundedCornersTransform(10));
        OssUploader.loadImage(context, dynamicDetailData.getPhoto().get(0).getCover(), 2131689730, 2131689730, binding.singleImg, options);
    }

    @Override
    public void onConfirmDelete() {
        // The dialog is closed first. The delete request is then sent with the post id from the
        // loaded detail and is skipped if no detail has arrived.
        dismissProgress();
        if (dynamicDetail != null) {
            presenter.deleteDynamic2(UserPrefs.getToken(), dynamicDetail.getData().getBbs().getBbsId() + "");
        }
    }

    @Override
    public void onCancel() {

        dismissProgress();
    }

    public void showProgress() {
        // Builds a new dialog on each call. Outside touches do not dismiss it, but the back key
        // can.
        progressDialog = new ConfirmDialog(context);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setDialogListener(this);
        progressDialog.setCancelable(true);
        progressDialog.show();
    }

    public void dismissProgress() {
        progressDialog.dismiss();
    }

    /**
     * Reloads the detail so that the count, icon and praise list are refreshed, then tells the
     * originating list that row position gained a praise (action 1).
     */
    public void onPraiseResponse(BaseResponseBean baseResponseBean) {
        presenter.loadDynamicDetails(UserPrefs.getToken(), bbsId);
        // A position of -1 means there is no list row to update, so no event is posted.
        if (position == -1) return;
        // Each known source type has its own event class; an unrecognised type posts nothing.
        switch (type) {
            case "newest":
                AppEventBus.getDefault().post(new DynamicPraiseEvent(1, position));
                break;
            case "myDynamic":
                AppEventBus.getDefault().post(new MyDynamicPraiseEvent(1, position));
                break;
            case "userDynamic":
                log.error("-------动态点赞的结果---------");
                AppEventBus.getDefault().post(new UserDynamicPraiseEvent(1, position));
                break;
        }
    }

    /**
     * Posts action 2 for the row at position, with no reload, and then closes the screen.
     */
    public void onUnpraiseResponse(BaseResponseBean baseResponseBean) {
        if (position == -1) return;
        //判断使用哪种方式刷新
        switch (type) {
            case "newest":
                AppEventBus.getDefault().post(new DynamicPraiseEvent(2, position));
                break;
            case "myDynamic":
                AppEventBus.getDefault().post(new MyDynamicPraiseEvent(2, position));
                break;
            case "userDynamic":
                AppEventBus.getDefault().post(new UserDynamicPraiseEvent(2, position));
                break;
        }
        finish();
    }

    public void onGreetingsResponse(GreetingsBean bbsGreetings) {
        // The local greeting flag is set so that the next message tap opens the chat instead of
        // sending another greeting request.
        binding.userLayout.sendMsgImg.setImageDrawable(context.getDrawable(2131689615));
        dynamicDetail.getData().setGreetings(true);
    }

    public void reponseError(String errMsg) {
        showToast(errMsg);
    }

    public void handleSendCheck(UnverifiedAstrictBean data) {
        // A null data object does nothing. If sending is allowed, the greet-or-chat choice from
        // onClick is repeated; if not, the authentication prompt is shown.
        if (data.getData() != null) {
            if (data.getData().isSendFlag()) {
                //判断是否打过招呼
                if (!dynamicDetail.getData().isGreetings()) {
                    presenter.loadGreetings(UserPrefs.getToken(), dynamicDetail.getData().getBbs().getUserId());
                } else {
                    ChatActivity.startChatActivity(context, dynamicDetail.getData().getHxId(), 1);
                }
            } else {
                showAuthenticationDialog();
            }
        }
    }


    public void showAuthenticationDialog() {
        // Unlike the delete dialog, this one closes on an outside touch.
        authenticationDialog = new AuthDialog(context);
        authenticationDialog.setCanceledOnTouchOutside(true);
        authenticationDialog.setDialogListener(this);
        authenticationDialog.setCancelable(true);
        authenticationDialog.show();
    }

    @Override
    public void onAuthenticateClick() {
        // Opens the authentication center first and then closes the prompt.
        navigateTo(AuthenticationCenterNormalActivity.class);
        dismissAuthenticationDialog();
    }

    public void dismissAuthenticationDialog() {
        // Requires showAuthenticationDialog to have run first; otherwise the field is null.
        authenticationDialog.dismiss();
    }

}
