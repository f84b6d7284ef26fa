package com.stx.vitualdk.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.Response;

import app.adapter.AutoCompleteAdapter;
import app.adapter.DesktopAllAppsAdapter;
import app.adapter.DesktopLaunchAdapter;
import app.api.HttpApi;
import app.api.HttpCallback;
import app.dialog.AgreementDialog;
import app.dialog.AgreementDialog2;
import app.dialog.CommentDialog;
import app.dialog.CreateAppGuidePopup;
import app.dialog.DesktopAppMenuPopup;
import app.dialog.EditAppNameDialog;
import app.dialog.LoadingDialog;
import app.dialog.NoticeDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.stx.vitualdk.R;
import com.stx.vitualdk.base.BaseActivity;
import com.stx.vitualdk.bean.AppData;
import com.stx.vitualdk.bean.Constants;
import com.stx.vitualdk.bean.DefaultPackageAppData;
import com.stx.vitualdk.bean.EmptyAppData;
import com.stx.vitualdk.bean.HttpBean;
import com.stx.vitualdk.bean.MultiplePackageAppData;
import com.stx.vitualdk.bean.NoticeBean;
import com.stx.vitualdk.bean.PackageAppData;
import com.stx.vitualdk.utils.FMultiOpenManager;
import com.stx.vitualdk.utils.KeyConfig;
import com.stx.vitualdk.utils.MultipleToolUtil;
import com.stx.vitualdk.utils.SPUtils;
import com.stx.vitualdk.utils.TemplateDownloader;
import com.stx.vitualdk.utils.ToastUtil;
import com.stx.vitualdk.utils.UserInfo;
import com.stx.vitualdk.utils.uninstallState.InstallUninstallBroadcastReceiver;
import com.stx.vitualdk.utils.uninstallState.UninstallStateChangeObserver;
import com.stx.vitualdk.views.SlidingUpPanelLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The desktop: the user's clones, the all-apps panel, search and the virtual buttons.
 */
public class NewDesktopActivity extends BaseActivity implements UninstallStateChangeObserver {
    @BindView(R.id.manage_hint_layout)
    LinearLayout mManageHintLayout;
    @BindView(R.id.normal_app_recycler_view)
    RecyclerView mNormalAppRecyclerView;
    @BindView(R.id.normal_app_layout)
    LinearLayout mNormalAppLayout;
    @BindView(R.id.search_app)
    EditText mSearchAppEdit;
    @BindView(R.id.match_list_layout)
    LinearLayout mMatchListLayout;
    @BindView(R.id.match_empty_layout)
    LinearLayout mMatchEmptyLayout;
    @BindView(R.id.keyword)
    TextView mMatchKeywordView;
    @BindView(R.id.match_list)
    RecyclerView mMatchListView;
    @BindView(R.id.all_app_list_layout)
    RelativeLayout mAllAppListLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mAllAppRecyclerView;
    @BindView(R.id.search_layout)
    LinearLayout mSearchLayout;
    @BindView(R.id.dragView)
    LinearLayout mDragView;
    @BindView(R.id.tutorial)
    ImageView mTutorialView;
    @BindView(R.id.sliding_layout)
    SlidingUpPanelLayout mSlidingLayout;
    @BindView(R.id.virtual_button_layout)
    LinearLayout mVirtualButtonLayout;

    private static final int NORMAL_COLUMNS = 4;
    private static final int ALL_COLUMNS = 5;
    private DesktopLaunchAdapter mLaunchAdapter;
    private DesktopAllAppsAdapter mAllAppsAdapter;
    private AutoCompleteAdapter mMatchAdapter;
    private InstallUninstallBroadcastReceiver mPackageReceiver;
    private static final int REQUEST_ADD_APP = 1;
    private LoadingDialog mLoadingDialog;
    /** The "installing" tile of the clone being made. */
    private EmptyAppData mInstalling;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_desktop_layout);
        ButterKnife.bind(this);
        initViews();
        loadApps();
        registerPackageReceiver();
        showAgreementOrGuide();
        showCommentIfDue();
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(mPackageReceiver);
        InstallUninstallBroadcastReceiver.removeRegisterObserver();
        super.onDestroy();
    }

    private void initViews() {
        mLaunchAdapter = new DesktopLaunchAdapter(this);
        TileActions normalActions = new TileActions(NORMAL_COLUMNS, false);
        mLaunchAdapter.setActionListener(normalActions);
        mLaunchAdapter.setLongClickListener(normalActions);
        mNormalAppRecyclerView.setLayoutManager(new GridLayoutManager(this, NORMAL_COLUMNS));
        mNormalAppRecyclerView.setAdapter(mLaunchAdapter);

        mAllAppsAdapter = new DesktopAllAppsAdapter(this);
        TileActions allActions = new TileActions(ALL_COLUMNS, true);
        mAllAppsAdapter.setActionListener(allActions);
        mAllAppsAdapter.setLongClickListener(allActions);
        mAllAppRecyclerView.setLayoutManager(new GridLayoutManager(this, ALL_COLUMNS));
        mAllAppRecyclerView.setAdapter(mAllAppsAdapter);

        mMatchAdapter = new AutoCompleteAdapter(this);
        mMatchAdapter.setOnAppClickListener(new AutoCompleteAdapter.OnAppClickListener() {
            @Override
            public void onAppClick(AppData app, int position) {
                launch(app);
            }
        });
        mMatchListView.setLayoutManager(new LinearLayoutManager(this));
        mMatchListView.setAdapter(mMatchAdapter);
        mSearchAppEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                search(s.toString().trim());
            }
        });
    }

    /** The virtual buttons follow the setting, which may have changed meanwhile. */
    @Override
    protected void onResume() {
        super.onResume();
        boolean showButtons = (boolean) SPUtils.get(this, Constants.SP_SHOW_VIRTUAL_BUTTON, true);
        mVirtualButtonLayout.setVisibility(showButtons ? View.VISIBLE : View.GONE);
    }

    /**
     * What a tap and a long press on a tile of either grid do; the grids differ in their columns
     * and in how the menu is placed.
     */
    private class TileActions implements DesktopLaunchAdapter.LaunchActionListener, DesktopLaunchAdapter.LaunchLongClickListener,
            DesktopAllAppsAdapter.DesktopActionListener, DesktopAllAppsAdapter.DesktopLongClickListener {
        private final int columns;
        private final boolean compactMenu;

        TileActions(int columns, boolean compactMenu) {
            this.columns = columns;
            this.compactMenu = compactMenu;
        }

        @Override
        public void onAddClick() {
            addApp();
        }

        @Override
        public void onAppClick(AppData app, int position) {
            launch(app);
        }

        @Override
        public void onAppDelete(AppData app) {
            uninstall(app);
        }

        @Override
        public void onRemove(AppData app) {
            uninstall(app);
        }

        @Override
        public void onAppLongClick(AppData app, View v, int position) {
            showAppMenu(app, v, position, columns, compactMenu);
        }
    }

    /**
     * The installed clones: launchable ones as clones, the others as entries that can only be
     * removed.
     */
    private void loadApps() {
        PackageManager pm = getPackageManager();
        List<AppData> normal = new ArrayList<>();
        List<AppData> all = new ArrayList<>();
        for (PackageInfo info : MultipleToolUtil.getPackageInfos(this)) {
            PackageAppData data = new PackageAppData(pm, info);
            AppData app = pm.getLaunchIntentForPackage(info.packageName) == null
                    ? new DefaultPackageAppData(data, false)
                    : new MultiplePackageAppData(data, cloneNumber(info.packageName));
            normal.add(app);
            all.add(app);
        }
        mLaunchAdapter.setApps(normal);
        mAllAppsAdapter.setApps(all);
        boolean hintClosed = !(boolean) SPUtils.get(this, KeyConfig.KEY_SHOW_DESKTOP_GUIDE_HINT, true);
        mManageHintLayout.setVisibility(normal.isEmpty() || hintClosed ? View.GONE : View.VISIBLE);
        search(mSearchAppEdit.getText().toString().trim());
    }

    /** The two digits after the base name, e.g. 7 for "...xndkking07"; 0 when there are none. */
    private static int cloneNumber(String packageName) {
        String suffix = packageName.substring(packageName.length() - 2);
        return suffix.matches("[0-9]{2}") ? Integer.parseInt(suffix) : 0;
    }

    /** The name shown on a tile: the saved one, else the label without the clone marks. */
    private String label(AppData app) {
        String saved = SPUtils.get(this, "APP-Name-" + app.getPackageName() + "-" + app.getUserId());
        if (!TextUtils.isEmpty(saved)) return saved;
        return TextUtils.isEmpty(app.getName()) ? "" : app.getName().replace(" ", "")
                .replace(getString(R.string.empty_str1), "").replace("\0", "");
    }

    private void search(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            mMatchListLayout.setVisibility(View.GONE);
            mNormalAppLayout.setVisibility(View.VISIBLE);
            return;
        }
        List<AppData> matches = new ArrayList<>();
        for (AppData app : mLaunchAdapter.getApps()) {
            if (label(app).toLowerCase().contains(keyword.toLowerCase())) {
                matches.add(app);
            }
        }
        mMatchAdapter.setApps(matches);
        mMatchKeywordView.setText(keyword);
        mNormalAppLayout.setVisibility(View.GONE);
        mMatchListLayout.setVisibility(View.VISIBLE);
        mMatchListView.setVisibility(matches.isEmpty() ? View.GONE : View.VISIBLE);
        mMatchEmptyLayout.setVisibility(matches.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void launch(AppData app) {
        Intent intent = getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (intent == null) {
            ToastUtil.showToast(this, "应用无法启动");
            return;
        }
        startActivity(intent);
    }

    private void uninstall(AppData app) {
        Intent intent = new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + app.getPackageName()));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showToast(this, "无法卸载");
        }
    }

    private void addApp() {
        startActivityForResult(new Intent(this, AddAppActivity.class), REQUEST_ADD_APP);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ADD_APP && resultCode == RESULT_OK && data != null) {
            makeClone(data.getStringExtra(AddAppActivity.EXTRA_PACKAGE));
        }
    }

    /** Fetches the templates if needed, then builds the clone; the handler follows its steps. */
    private void makeClone(final String packageName) {
        final boolean is64bit = (boolean) SPUtils.get(this, Constants.SP_IS_64_BIT, Build.SUPPORTED_64_BIT_ABIS.length > 0);
        TemplateDownloader.fetch(this, is64bit, new TemplateDownloader.Listener() {
            @Override
            public void onReady() {
                new FMultiOpenManager(NewDesktopActivity.this, mCloneHandler, packageName, 0, is64bit).startApkS(packageName);
            }

            @Override
            public void onFailed() {
                ToastUtil.showToast(NewDesktopActivity.this, "分身模板下载失败，请检查网络");
            }
        });
    }

    /** The steps of FMultiOpenManager: START, MESSAGE with step "1".."5", 99 done, FAIL, STOP. */
    private final Handler mCloneHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case FMultiOpenManager.START:
                    mInstalling = new EmptyAppData();
                    mLaunchAdapter.addApp(mInstalling);
                    showLoading("正在制作分身…");
                    break;
                case FMultiOpenManager.MESSAGE:
                    showLoading("正在制作分身（" + msg.obj + "/5）");
                    break;
                case 99:
                    hideLoading();
                    SPUtils.put(NewDesktopActivity.this, KeyConfig.KEY_IS_ADD_PACKAGE, true);
                    ToastUtil.showToast(NewDesktopActivity.this, "分身" + msg.obj + "制作完成，请安装");
                    break;
                case FMultiOpenManager.FAIL:
                case FMultiOpenManager.STOP:
                    hideLoading();
                    mLaunchAdapter.removeApp(mInstalling);
                    if (msg.what == FMultiOpenManager.FAIL) {
                        ToastUtil.showToast(NewDesktopActivity.this, failureText(String.valueOf(msg.obj)));
                    }
                    break;
                default:
                    break;
            }
        }
    };

    private static String failureText(String reason) {
        switch (reason) {
            case "STOP_NETERROR":
                return "分身制作失败：模板不可用";
            case "STOP_SPACEERROR":
                return "分身制作失败：存储空间不足";
            default:
                return "分身制作失败";
        }
    }

    private void showLoading(String message) {
        hideLoading();
        mLoadingDialog = new LoadingDialog(this, message);
        mLoadingDialog.show();
    }

    private void hideLoading() {
        if (mLoadingDialog != null) {
            mLoadingDialog.hide();
            mLoadingDialog = null;
        }
    }

    /** -1, 1 or 0: the tile's column is the first, the last or one between. */
    private void showAppMenu(final AppData app, View anchor, int position, int columns, boolean compact) {
        int column = (position - 1) % columns;
        int side = column == 0 ? -1 : column == columns - 1 ? 1 : 0;
        DesktopAppMenuPopup popup = new DesktopAppMenuPopup(this);
        popup.setListener(new DesktopAppMenuPopup.MenuActionListener() {
            @Override
            public void onUninstallClick() {
                uninstall(app);
            }

            @Override
            public void onManagerClick() {
                rename(app);
            }

            @Override
            public void onLocationClick() {
                BaseMapMarkActivity.start(NewDesktopActivity.this, app);
            }
        });
        if (compact) {
            popup.showAlignedCompact(anchor, side);
        } else {
            popup.showAligned(anchor, side);
        }
    }

    private void rename(final AppData app) {
        EditAppNameDialog dialog = new EditAppNameDialog(this, app);
        dialog.setOnConfirmListener(new EditAppNameDialog.OnConfirmListener() {
            @Override
            public void onConfirm(String content) {
                SPUtils.put(NewDesktopActivity.this, "APP-Name-" + app.getPackageName() + "-" + app.getUserId(), content);
                mLaunchAdapter.refreshApp(app);
                mAllAppsAdapter.refreshApp(app);
            }
        });
        dialog.show();
    }

    private void registerPackageReceiver() {
        InstallUninstallBroadcastReceiver.registerObserver(this);
        mPackageReceiver = new InstallUninstallBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        filter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        filter.addDataScheme("package");
        registerReceiver(mPackageReceiver, filter);
    }

    @Override
    public void onUninstall(int state, String pkgName) {
        loadApps();
    }

    /**
     * First the agreement (once agreed it is not asked again); once agreed, sign-in, then the
     * permission prompt and the guide.
     */
    private void showAgreementOrGuide() {
        if ((boolean) SPUtils.get(this, KeyConfig.KEY_IS_AGREE_AGREEMENT, false)) {
            onAgreed();
            return;
        }
        final AgreementDialog dialog = new AgreementDialog(this);
        dialog.setListener(new AgreementDialog.AgreementCallback() {
            @Override
            public void onDecision(boolean result) {
                dialog.dismiss();
                if (!result) {
                    finish();
                    return;
                }
                SPUtils.put(NewDesktopActivity.this, KeyConfig.KEY_IS_AGREE_AGREEMENT, true);
                onAgreed();
            }
        });
        dialog.show();
    }

    /** Signs in; until the permissions screen found all granted, asks to open it, then the guide. */
    private void onAgreed() {
        autoLogin();
        if (!(boolean) SPUtils.get(this, Constants.SP_SHOW_PERMISSION_DIALOG, true)) {
            showGuide();
            return;
        }
        final AgreementDialog2 prompt = new AgreementDialog2(this);
        prompt.setOnAgreeListener(new AgreementDialog2.OnAgreementListener() {
            @Override
            public void onResult(boolean isOk) {
                prompt.dismiss();
                if (isOk) SystemPermissionSetActivity.launch(NewDesktopActivity.this);
                showGuide();
            }
        });
        prompt.show();
    }

    /** Points at the add tile once, on the first start. */
    private void showGuide() {
        if (!(boolean) SPUtils.get(this, KeyConfig.KEY_SHOW_DESKTOP_GUIDE, true)) return;
        SPUtils.put(this, KeyConfig.KEY_SHOW_DESKTOP_GUIDE, false);
        mNormalAppRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                View addTile = mNormalAppRecyclerView.getChildAt(0);
                if (addTile != null && !isFinishing()) {
                    new CreateAppGuidePopup(NewDesktopActivity.this).showBelowAnchor(addTile);
                }
            }
        });
    }

    /** Asks for a rating once, after the user has made a clone, until they have rated. */
    private void showCommentIfDue() {
        if (!(boolean) SPUtils.get(this, KeyConfig.KEY_IS_ADD_PACKAGE, false)
                || (boolean) SPUtils.get(this, KeyConfig.KEY_IS_COMMENT_SUC, false)
                || !(boolean) SPUtils.get(this, KeyConfig.KEY_IS_SHOW_COMMENT, true)) {
            return;
        }
        SPUtils.put(this, KeyConfig.KEY_IS_SHOW_COMMENT, false);
        final CommentDialog dialog = new CommentDialog(this);
        dialog.setListener(new CommentDialog.CommentListener() {
            @Override
            public void onCommentClick() {
                SPUtils.put(NewDesktopActivity.this, KeyConfig.KEY_IS_COMMENT_SUC, true);
                dialog.dismiss();
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                } catch (ActivityNotFoundException e) {
                    ToastUtil.showToast(NewDesktopActivity.this, "未找到应用市场");
                }
            }
        });
        dialog.show();
    }

    /** Signed in: show the notice the user has not seen yet. */
    @Override
    public void onRequestSuccess(String action) {
        HttpApi.getNotice(UserInfo.getToken(), new HttpCallback() {
            @Override
            public void success(HttpBean result) {
                if (!"1".equals(result.getStatus()) || result.getData() == null || isFinishing()) return;
                NoticeBean notice = JSON.parseObject(result.getData().toString(), NoticeBean.class);
                new NoticeDialog(NewDesktopActivity.this, notice.getId(), notice.getTitle(), notice.getContent()).show();
            }

            @Override
            public void failure(Response<String> response) {
            }
        });
    }

    /** Back closes the search, then the panel, then the desktop. */
    @Override
    public void onBackPressed() {
        if (!TextUtils.isEmpty(mSearchAppEdit.getText())) {
            mSearchAppEdit.setText("");
        } else if (mSlidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
            mSlidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        } else {
            super.onBackPressed();
        }
    }

    @OnClick({R.id.tutorial, R.id.close_hint, R.id.add_app, R.id.person_center, R.id.highest_set,
            R.id.back, R.id.home, R.id.process})
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tutorial:
                TutorialVideoActivity.start(this);
                break;
            case R.id.person_center:
                PersonCenterActivity.start(this);
                break;
            case R.id.highest_set:
                SettingActivity.start(this);
                break;
            case R.id.close_hint:
                mManageHintLayout.setVisibility(View.GONE);
                SPUtils.put(this, KeyConfig.KEY_SHOW_DESKTOP_GUIDE_HINT, false);
                break;
            case R.id.add_app:
                addApp();
                break;
            case R.id.back:
                onBackPressed();
                break;
            case R.id.home:
                mSearchAppEdit.setText("");
                mSlidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                break;
            case R.id.process:
                mSlidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
                break;
            default:
                break;
        }
    }
}
