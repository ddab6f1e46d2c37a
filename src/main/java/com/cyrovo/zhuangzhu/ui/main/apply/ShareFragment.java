/*
 * Loads the user's share list, shows it in a horizontal Gallery and submits an application for the
 * selected entry with the entered name, email and phone. refresh starts the request from onCreate.
 * The response is delivered on the fragment's handler to onModelLoaded, which refills shareList in
 * place for ShareListAdapter and calls refreshEmptyState to choose between the content and the
 * no-data layout. While the list is empty, submit is disabled, and tapping the no-data layout
 * opens LocationSelectFragment with ShareSecondFragment named as the next screen. Submitting calls
 * either a new-application request or an update request, depending on whether the selected entry
 * has a plug id.
 */
package com.cyrovo.zhuangzhu.ui.main.apply;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cyrovo.zhuangzhu.R;
import com.cyrovo.zhuangzhu.ToastManager;
import com.cyrovo.zhuangzhu.api.ApiFactory;
import com.cyrovo.zhuangzhu.api.BaseModel;
import com.cyrovo.zhuangzhu.bean.ApplyPlugDataBean;
import com.cyrovo.zhuangzhu.bean.CollectAndShareData;
import com.cyrovo.zhuangzhu.network.HandlerScheduler;
import com.cyrovo.zhuangzhu.network.RetryOnTimeoutPredicate;
import com.cyrovo.zhuangzhu.ui.LoadingFragment;
import com.cyrovo.zhuangzhu.ui.Navigator;
import com.cyrovo.zhuangzhu.ui.ToolbarHelper;
import com.cyrovo.zhuangzhu.ui.main.ZzApi;
import com.cyrovo.zhuangzhu.util.MessageDialog;
import com.obvezo.app.StatusBarTranslucency;
import com.obvezo.utils.ValidateUtil;
import com.obvezo.view.BlockingDialog;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ShareFragment extends LoadingFragment<ZzApi.CollectAndShareDataList> {
    /**
     * Created on first use by getApi and kept for all later requests.
     */
    private ZzApi api;
    @Bind(R.id.no_data_layout)
    View noDataLayout;
    @Bind(R.id.plug_content_layout)
    View plugContentLayout;

    @Bind(R.id.gallery)
    Gallery mGallery;

    @Bind(R.id.sv)
    ScrollView mScrollView;
    @Bind(R.id.linear2)
    EditText nameEdt;
    @Bind(R.id.linear3)
    EditText mailEdt;
    @Bind(R.id.linear4)
    EditText phoneEdt;
    @Bind(R.id.tv_submit)
    TextView submitTextView;
    private ShareListAdapter adapter;
    /**
     * Shared by reference with ShareListAdapter. It is only cleared and refilled, never replaced,
     * so the adapter always sees the current data.
     */
    private List<CollectAndShareData> shareList=new ArrayList<>();
    boolean dataLoaded;

    private ZzApi getApi() {
        if (api == null) {
            api = ApiFactory.createZzApi();
        }
        return api;
    }
    @Override
    protected View onCreateContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_share, viewGroup, false);
    }
    @Override
    protected String getTitle() {
        return "桩主申请";
    }

    public void onNewIntent(Intent intent) {
        refresh();
    }

    @Override
    protected void onModelLoaded(ZzApi.CollectAndShareDataList model) {
        // A failed response leaves the current list and both layouts untouched and only shows the
        // server message.
        if (model.isSuccess()) {
            // A successful response without a list keeps the previous entries but still updates
            // the empty state.
            if (model.getList() != null) {
                shareList.clear();
                shareList.addAll(model.getList());
                adapter.notifyDataSetChanged();
            }
            refreshEmptyState();
        } else {
            ToastManager.showMessage(model.getMessage());
        }
        super.onModelLoaded(model);
    }

    @Override
    protected void onLoadError(Throwable e) {
        // Previous entries stay on screen after a failed reload, because refreshEmptyState reads
        // the unchanged list.
        ToastManager.showDefault();
        refreshEmptyState();
        super.onLoadError(e);
    }

    @Override
    protected boolean isEmpty() {
        // The fragment shows its own no-data layout (refreshEmptyState), which leads to sharing
        // a new point, so the base empty view is never used.
        return false;
    }
    @Override
    protected void refresh() {
        super.refresh();
        // The request runs on the IO scheduler and is retried whenever RetryOnTimeoutPredicate
        // allows. Results are delivered on the fragment's handler so the callbacks can touch
        // views, and addSubscription registers the subscription.
        addSubscription(getApi().consignList(Integer.MAX_VALUE, 0).subscribeOn(Schedulers.io())
                .retry(new RetryOnTimeoutPredicate())
                .observeOn(HandlerScheduler.create(getHandler()))
                .subscribe(new Action1<ZzApi.CollectAndShareDataList>() {
                    @Override
                    public void call(ZzApi.CollectAndShareDataList model) {
                        dataLoaded = true;
                        onModelLoaded(model);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        onLoadError(throwable);
                    }
                }));
    }

    @Override
    protected void renderContent() {
        // loading is the base class flag; the refresh indicator only mirrors it.
        if (loading) {
            getRefreshIndicator().startProgress();
        } else {
            getRefreshIndicator().stopProgress();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Resizing the window keeps the form fields reachable above the soft keyboard.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        getContentView().setFitsSystemWindows(true);
        // onCreate made the status bar translucent, so the content is pushed down by the bar's
        // height to avoid being drawn beneath it.
        getContentContainer().setPadding(0, getStatusBarHeight(), 0, 0);
    }

    @OnClick({R.id.no_data_layout, R.id.tv_submit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.no_data_layout:
                Bundle args = new Bundle();
                // LocationSelectFragment receives the canonical class name of ShareSecondFragment
                // under target_fragment.
                args.putString("target_fragment", ShareSecondFragment.class.getCanonicalName());
                Navigator.startFragment(getActivity(), LocationSelectFragment.class, args);
                break;
            case R.id.tv_submit:
                final String name = nameEdt.getText().toString();
                String email = mailEdt.getText().toString();
                String phone = phoneEdt.getText().toString();
                // Checks run in this order: name, email presence, email format, phone presence,
                // phone format. The first failure shows a toast and returns before any dialog or
                // request. TextUtils.isEmpty rejects only zero length, so a name made of spaces
                // passes.
                if (TextUtils.isEmpty(name) || "".equals(name)) {
                    ToastManager.showMessage("请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(email) || "".equals(email)) {
                    ToastManager.showMessage("请输入邮箱地址");
                    return;
                }
                if (!ValidateUtil.isEmail(email)) {
                    ToastManager.showMessage("邮箱地址不正确");
                    return;
                }
                if (TextUtils.isEmpty(phone) || "".equals(phone)) {
                    ToastManager.showMessage("请输入电话号码");
                    return;
                }
                if (!ValidateUtil.isPhone(phone)) {
                    ToastManager.showMessage("电话号码不正确");
                    return;
                }
                // The blocking dialog stays up until the response or error callback dismisses it.
                final BlockingDialog dialog=  BlockingDialog.create(getActivity())
                        .setMessage(getActivity().getString(R.string.submiting));
                dialog.show();
                // The application is made for the entry under the Gallery's current selection;
                // submit is enabled only while shareList has entries.
                CollectAndShareData collect = shareList.get(mGallery.getSelectedItemPosition());
                // Only id, username, email and phone are set here, so every other argument taken
                // from data below carries the bean's default values.
                ApplyPlugDataBean data = new ApplyPlugDataBean();
                data.setId(collect.getPlugId());
                data.setUsername(name);
                data.setEmail(email);
                data.setPhone(phone);

                Observable<BaseModel> observable;
                // An entry without a plug id goes through applyNewPlug with an empty first
                // argument, and one with an id goes through applyPlugUpdate.
                if (TextUtils.isEmpty(data.getId())) {
                    observable= getApi().applyNewPlug(
                            "",
                            data.getLat(),
                            data.getLng(),
                            data.getProvince(),
                            data.getCity(),
                            data.getDistrict(),
                            data.getAddress(),
                            data.getAddressExt(),
                            data.getQuantity(),
                            data.getCarType(),
                            data.getUid(),
                            data.getUsername(),
                            data.getAreaOtherRequirement(),
                            data.getEmail(),
                            data.getPhone());
                } else {
                    observable = getApi().applyPlugUpdate(
                            data.getId(),
                            data.getUsername(),
                            data.getEmail(),
                            data.getPhone(),data.getUid());
                }
                addSubscription(observable.subscribeOn(Schedulers.io())
                        .observeOn(HandlerScheduler.create(getHandler()))
                        .retry(new RetryOnTimeoutPredicate())
                        .subscribe(new Action1<BaseModel>() {
                            @Override
                            public void call(BaseModel model) {
                                dialog.dismiss();
                                // An expired response shows nothing here: neither the success
                                // dialog nor the server message.
                                if (model.isSuccess()) {
                                    MessageDialog.showMessageDialog(getActivity(),"您的桩主申请已提交成功");
                                } else if (!model.isExpire()) {
                                    ToastManager.showMessage(model.getMessage());
                                }
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                // Any error left after retries dismisses the dialog and shows a
                                // generic network failure toast.
                                dialog.dismiss();
                                ToastManager.showMessage("网络异常，提交失败");
                            }
                        }));
                break;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarTranslucency.setTranslucentStatus(getActivity());
        // Loading starts as soon as the fragment is created, before its view exists.
        refresh();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Toolbar toolbar = getToolbar();

        getRootView().setBackgroundColor(getResources().getColor(R.color.listview_bg_color));
        ToolbarHelper.addToolbarTitle(getActivity(), toolbar, getTitle());

        // The navigation icon acts as a back button.
        toolbar.setNavigationIcon(R.mipmap.home);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        // The adapter receives shareList itself, which is why onModelLoaded changes the list in
        // place.
        adapter = new ShareListAdapter(getActivity(),shareList);
        // Gallery spacing is given in pixels.
        mGallery.setSpacing(40);
        mGallery.setAdapter(adapter);
        // Giving the ScrollView focus before its children stops an EditText from taking focus on
        // its own. The touch listener then moves focus onto the ScrollView and away from the
        // fields, and returning false lets the touch still scroll.
        mScrollView.setDescendantFocusability(ScrollView.FOCUS_BEFORE_DESCENDANTS);
        mScrollView.setFocusable(true);
        mScrollView.setFocusableInTouchMode(true);
        mScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.requestFocusFromTouch();
                return false;
            }
        });
    }

    /**
     * Exactly one of the two layouts is visible at a time, and submit is enabled only when there
     * is at least one entry.
     */
    private void refreshEmptyState() {
        if (shareList.size() == 0) {
            plugContentLayout.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
            submitTextView.setEnabled(false);
        } else {
            plugContentLayout.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
            submitTextView.setEnabled(true);
        }
    }
}
