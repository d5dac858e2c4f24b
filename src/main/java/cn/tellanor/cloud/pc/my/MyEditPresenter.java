/*
 * Runs the profile-editing screen: it reads the stored user info into a baseline and a working
 * copy, and only the copy changes as the user edits. Text watchers and pop-up windows for sex,
 * birthday, photo source, default photos and foreground frames write into the copy and refresh the
 * preview views. Saving validates the copy, returns early when it equals the baseline, and
 * otherwise sends only the changed fields with device and login parameters. On success it merges
 * the copy into the locally stored user info and finishes. Exit and back compare the copy with the
 * baseline and offer a save dialog when they differ.
 */
package cn.tellanor.cloud.pc.my;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import cn.tellanor.cloud.pc.BindingAdapters;
import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.commen.AbstractContextProvider;
import cn.tellanor.cloud.pc.commen.BundleHelper;
import cn.tellanor.cloud.pc.common.bean.home.MyDefaultHeadBean;
import cn.tellanor.cloud.pc.common.bean.login.UserInfoBean;
import cn.tellanor.cloud.pc.common.bean.my.ForegroundHeadImagesBean;
import cn.tellanor.cloud.pc.common.util.GeneralUtils;
import cn.tellanor.cloud.pc.common.util.UserInfoUtils;
import cn.tellanor.cloud.pc.databinding.ActivityMyEditBinding;
import cn.tellanor.cloud.pc.databinding.ItemForegroundImageBinding;
import cn.tellanor.cloud.pc.databinding.ViewBirthSelectWindowBinding;
import cn.tellanor.cloud.pc.databinding.ViewListWindowBinding;
import cn.tellanor.cloud.pc.databinding.ViewMyDefaultPhotoItemBinding;
import cn.tellanor.cloud.pc.databinding.ViewMyEditDefaultPhotoBinding;
import cn.tellanor.cloud.pc.databinding.ViewMyEditForegroundListBinding;
import cn.tellanor.cloud.pc.databinding.ViewMyEditSexListBinding;
import cn.tellanor.cloud.pc.http.UserApi;
import cn.tellanor.models.common.util.BlurTransformation;
import cn.tellanor.models.common.util.DeviceUtils;
import cn.tellanor.models.common.util.DialogFactory;
import cn.tellanor.models.common.util.ScreenUtils;
import cn.tellanor.models.common.util.ToolsUtils;
import cn.tellanor.models.common.util.ViewUtils;
import cn.tellanor.models.common.widget.PopDialog;
import cn.tellanor.models.common.widget.SimpleAdapterHelper;
import cn.tellanor.models.common.widget.dialog.TellanorDialog;
import cn.tellanor.models.common.widget.picker.WheelView;

import cn.tellanor.pc.http.callback.RequestCallBack;
import cn.tellanor.pc.http.model.NetError;
import cn.tellanor.pc.http.model.NetResponse;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MyEditPresenter extends AbstractContextProvider<ActivityMyEditBinding> {

    /**
     * Kept as a field so the dialog's own button listeners can dismiss it.
     */
    TellanorDialog tellanorDialog;
    /**
     * Working copy that every editor writes to and the layout binds to; it is compared against
     * mOriginEditInfo to decide whether anything changed.
     */
    EditInfo mChangedEditInfo;
    /**
     * Baseline built from the stored user info by updateInfoFromDB; onCreate never modifies it
     * after copying it.
     */
    EditInfo mOriginEditInfo;
    /**
     * Localized suffixes appended by the year, month and day list builders and stripped again when
     * a selection is parsed back to a number; they are loaded in onCreate, so the birth window
     * must not open before that.
     */
    String STR_YEAR;
    String STR_MONTH;
    String STR_DAY;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        STR_YEAR = getResources().getString(R.string.my_edit_window_year);
        STR_MONTH = getResources().getString(R.string.my_edit_window_month);
        STR_DAY = getResources().getString(R.string.my_edit_window_day);
        // Enter in the name field only hides the keyboard; see onKeyListener.
        getBind().etName.setOnKeyListener(onKeyListener);
        getBind().etSign.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Consumes the Done action after hiding the keyboard; other actions fall through
                // to default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    ToolsUtils.hidenInputMethod(v);
                    return true;
                }
                return false;
            }
        });
        // Limits of 24 and 60 are passed for the name and signature fields.
        ViewUtils.setEditTextMaxLength(getBind().etName, 24);
        ViewUtils.setEditTextMaxLength(getBind().etSign, 60);
        // Makes the keyboard offer the Done action that the listener above handles.
        getBind().etSign.setImeOptions(EditorInfo.IME_ACTION_DONE);
        getContext().setSwipeBackEnable(false);
        UserInfoBean bean= UserInfoUtils.getInstances(getContext()).GetUserinfo();
        getBind().setPresenter(this);
        // The image-processing query is appended to the stored avatar URL with the window width
        // substituted for %d, giving a wide blurred background.
        BindingAdapters.setNetImg(getBind().ivBg, bean.getAvatar().concat(String.format("?x-oss-process=image/resize,w_%d/blur,r_30,s_5/crop,y_50", ScreenUtils.getWindowWidth(getContext()))), null);
        // Must run before the copy below, because it is what assigns mOriginEditInfo.
        updateInfoFromDB(bean);
        // A separate object with the same values, so edits leave the baseline intact and equal()
        // can detect changes.
        mChangedEditInfo = new EditInfo(mOriginEditInfo.mName, mOriginEditInfo.mHeadImg, mOriginEditInfo.mSex, mOriginEditInfo.mSign,
                mOriginEditInfo.mBirth, mOriginEditInfo.mAvatarDefaultID, mOriginEditInfo.foregroundImgUrl, mOriginEditInfo.QQ);
        getBind().setEInfo(mChangedEditInfo);
        getBind().etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Spaces are removed before storing, so typing "a b" stores "ab" while the field
                // itself still shows the space.
                mChangedEditInfo.setmName(s.toString().replace(" ", ""));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        getBind().etQq.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Spaces are removed in the same way as for the name.
                mChangedEditInfo.setQQ(s.toString().replace(" ", ""));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        getBind().etSign.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The signature is stored as typed, spaces included.
                mChangedEditInfo.setmSign(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        getBind().tvChangeHeadOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtils.setSingleClickView(v);
                showForegroundImageListWindow();
            }
        });
        // The preview starts with the stored avatar and the working copy's foreground URL, which
        // updateInfoFromDB sets to an empty string.
        getBind().fiLayout.setHeadUrl(bean.getAvatar());
        getBind().fiLayout.setForegroundUrl(mChangedEditInfo.foregroundImgUrl);
    }

    @Override
    public void onOpenResult(Bundle bundle) {
        super.onOpenResult(bundle);
        // Reads the image path under the "path" key; DefaultPhotoWindow also calls this method
        // directly with a picture URL.
        String path = bundle.getString(MyEditPresenter.PhotoPath);
        // Resetting the id to 0 marks the head image as a custom one, which makes obtainModify try
        // to upload it as a file instead of sending avatar_id.
        mChangedEditInfo.setAvatarDefaultID(0);
        mChangedEditInfo.setmHeadImg(path);
        getBind().fiLayout.setHeadUrl(path);
        // Unlike onCreate, the background here is blurred locally by Glide rather than by URL
        // parameters.
        intoImage(getBind().ivBg,path);
    }
    public void intoImage(ImageView view, String url) {
        RequestManager requestManager = Glide.with(view.getContext());
        RequestBuilder<?> builder;
        // A plain substring test, so "x.gif?v=1" is loaded as a GIF and a URL with no extension as
        // a bitmap.
        if (url.contains(".gif")) {
            builder = requestManager.asGif();

        } else {
            builder = requestManager.asBitmap();
        }
        // Caches both source and transformed images on disk, and the blur transformation is
        // applied to whichever builder was chosen.
        RequestOptions options = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL);
        builder .load(url)
                .apply(options.transform(new BlurTransformation()))
                .into(view);

    }
    public void showForegroundImageListWindow() {
        new ForegroundPopWindow(getContext()).show();
    }

    public int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * Bounds for the year and month wheels; endYear is replaced by the current year each time
     * initYearData runs.
     */
    private int startYear = 1900;
    private int startMonth = 1;
    private int endYear = 2018;
    private int endMonth = 12;

    /**
     * Builds one entry per year from 1900 up to the current year, so index i holds year 1900 + i
     * followed by STR_YEAR.
     */
    private ArrayList<String> initYearData() {
        endYear = getCurrentYear();
        // The overridden add appends the suffix to every entry, so callers pass bare numbers.
        ArrayList<String> yearData = new ArrayList<String>() {
            @Override
            public boolean add(String o) {
                return super.add(o + STR_YEAR);
            }
        };
        yearData.clear();
        if (startYear == endYear) {
            yearData.add(String.valueOf(startYear));
        } else if (startYear < endYear) {    //从小到大
            for (int i = startYear; i <= endYear; i++) {
                yearData.add(String.valueOf(i));
            }
        } else {   //从大到小
            for (int i = startYear; i >= endYear; i--) {
                yearData.add(String.valueOf(i));
            }
        }
        return yearData;
    }

    /**
     * Builds months 1 to 12, so index i holds month i + 1 followed by STR_MONTH; index 5 is month
     * 6.
     */
    private ArrayList<String> initMonthData() {
        ArrayList<String> monthData = new ArrayList<String>() {
            @Override
            public boolean add(String o) {
                return super.add(o + STR_MONTH);
            }
        };
        if (startMonth == endMonth) {
            monthData.add(String.valueOf(startMonth));
        } else if (startMonth < endMonth) {    //从小到大
            for (int i = startMonth; i <= endMonth; i++) {
                monthData.add(String.valueOf(i));
            }
        } else {   //从大到小
            for (int i = startMonth; i >= endMonth; i--) {
                monthData.add(String.valueOf(i));
            }
        }
        return monthData;
    }

    /**
     * 初始化 天数
     */
    private ArrayList<String> initDayData(int year, int month) {
        int startDay = 1;
        int endDay = 1;
        ArrayList<String> dayData = new ArrayList<String>() {
            @Override
            public boolean add(String o) {
                return super.add(o + STR_DAY);
            }
        };
        if (month == 1 || month == 3 || month == 5 || month == 7 || month == 8 || month == 10 || month == 12) {
            endDay = 31;
        }
        if (month == 4 || month == 6 || month == 9 || month == 11) {
            endDay = 30;
        }
        if (month == 2) {
            // Divisible by 4 but not by 100, or divisible by 400: 1996 gives 29 days and 1900
            // gives 28.
            if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0) {
                endDay = 29;
            } else {
                endDay = 28;
            }
        }
        // A month outside 1..12 keeps endDay at 1, which yields a single entry for day 1.
        if (startDay == endDay) {
            dayData.add(String.valueOf(startDay));
        } else if (startDay < endDay) {    //从小到大
            for (int i = startDay; i <= endDay; i++) {
                dayData.add(String.valueOf(i));
            }
        } else {   //从大到小
            for (int i = startDay; i >= endDay; i--) {
                dayData.add(String.valueOf(i));
            }
        }
        return dayData;
    }

    public void onBirth() {
        new BirthSelectPopWindow(getContext()).show();
    }

    /**
     * Applies the shared wheel style in place and returns the same wheel: text size, gray text,
     * offset 2 and no wrap-around scrolling.
     */
    protected WheelView createWheelView(WheelView wheelView) {
        wheelView.setTextSize(getResources().getDimension(R.dimen.px_30));
        wheelView.setTextColor(getResources().getColor(R.color.gray_95), -1);
        wheelView.setOffset(2);
        wheelView.setCycleDisable(true);
        return wheelView;
    }

    public void onPortrait(View view) {
        new PhotoSelectListPopWindow(getContext()).show();
    }

    public void onSex() {
        new SexSelectPopWindow(getContext()).show();
    }

    /**
     * Checks birthday, then name, then sex, stopping at the first empty one with its own error;
     * only the signature gets a default value.
     */
    public void onSave() {
        if (TextUtils.isEmpty(mChangedEditInfo.getmBirth())) {
            getContext().showError(getResources().getString(R.string.my_edit_no_birth));
            return;
        }
        if (TextUtils.isEmpty(mChangedEditInfo.getmName())) {
            getContext().showError(getResources().getString(R.string.my_edit_no_name));
            return;
        }
        if (TextUtils.isEmpty(mChangedEditInfo.getmSexStr())) {
            getContext().showError(getResources().getString(R.string.my_edit_no_sex));
            return;
        }
        if (TextUtils.isEmpty(mChangedEditInfo.getmSign())) {
            // Substituted before the comparison below, so a stored empty motto turns into a change
            // and triggers a request.
            mChangedEditInfo.setmSign(getResources().getString(R.string.my_edit_no_sign));
        }
        // Nothing changed: close without a network call.
        if (mOriginEditInfo.equal(mChangedEditInfo)) {
            finishAndAnim();
            return;
        }
        try {
            // An avatar id of 0 reaches obtainModify as the string "0", which selects the
            // file-upload branch; any exception while building the request is only printed.
            obtainModify(mChangedEditInfo.getmSex(), mChangedEditInfo.getmBirth(), mChangedEditInfo.getmSign(),
                    mChangedEditInfo.getmName(), mChangedEditInfo.mHeadImg, mChangedEditInfo.mAvatarDefaultID + "", mChangedEditInfo.QQ);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Hides the keyboard first, then closes directly if nothing changed, or asks whether to save.
     */
    public void onExit(View v) {
        ToolsUtils.hidenInputMethod(v);
        if (mOriginEditInfo.equal(mChangedEditInfo)) {
            finishAndAnim();
            return;
        }
        showSaveWindow();
    }

    public void finishAndAnim() {
        getContext().finish();
    }

    /**
     * The first button discards edits and finishes; the second runs onSave, which may still stop
     * on a validation error and leave the screen open.
     */
    public void showSaveWindow() {
        tellanorDialog = DialogFactory.createDialog(getContext(),
                getResources().getString(R.string.my_edit_save_refer),
                getResources().getString(R.string.my_edit_abort), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ViewUtils.setSingleClickView(v);
                        tellanorDialog.dismiss();
                        finishAndAnim();
                    }
                }, false, getResources().getString(R.string.my_edit_save), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ViewUtils.setSingleClickView(v);
                        tellanorDialog.dismiss();
                        onSave();
                    }
                }, true);

    }

    @Override
    public boolean onBackPress() {
        try {
            if (mOriginEditInfo.equal(mChangedEditInfo)) {
                finishAndAnim();
                return true;
            }
            showSaveWindow();
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            finishAndAnim();
        }
        return true;
    }

    public void updateInfoFromDB(UserInfoBean bean) {
        // A stored birthday of "0000-00-00" becomes empty, so onSave demands a birthday before
        // saving; the default avatar id starts at 0 and the foreground URL empty.
        EditInfo info = new EditInfo(bean.getNickname(), bean.getAvatar(), bean.getGender(), bean.getMotto(), !TextUtils.isEmpty(bean.getBirthday()) && bean.getBirthday().equals("0000-00-00") ? "" : bean.getBirthday(), 0, "",bean.getQq());
        mOriginEditInfo = info;
    }
    /**
     * Loads the stored user info and overwrites avatar, nickname, gender, motto, birthday and QQ
     * from the given edit info; foreground and default-avatar id are not written.
     */
    public UserInfoBean updateDBFromUserInfoBean(EditInfo info){
        UserInfoBean bean= UserInfoUtils.getInstances(getContext()).GetUserinfo();
        bean.setAvatar(info.getmHeadImg());
        bean.setNickname(info.getmName());
        bean.setGender(info.getmSex());
        bean.setMotto(info.getmSign());
        bean.setBirthday(info.getmBirth());
        bean.setQq(info.getQQ());

        return bean;
    }

    /**
     * Builds the modify request as a map of request bodies: fixed device and login fields first,
     * then only the profile fields that differ from mOriginEditInfo.
     */
    public void obtainModify(int sex, String birth, String sign, String name,String headimg,String avatar_id, String QQ)

    {
        HashMap<String, Object> params = new HashMap<>();
        params.put("deviceid", RequestBody.create(MediaType.parse("text/plain"), GeneralUtils.GetNewDeivceId(getContext())));
        params.put("pid", RequestBody.create(MediaType.parse("text/plain"), GeneralUtils.getChannel(getContext())));
        params.put("version", RequestBody.create(MediaType.parse("text/plain"), String.valueOf(GeneralUtils.GetVersionCode(getContext()))));
        params.put("hwdeviceid", RequestBody.create(MediaType.parse("text/plain"), GeneralUtils.GenerateHwDeviceID(getContext())));
        params.put("logintoken", RequestBody.create(MediaType.parse("text/plain"), UserInfoUtils.getInstances(getContext()).getLogininfo().getLogin_token()));
        params.put("mode", RequestBody.create(MediaType.parse("text/plain"), DeviceUtils.getModel()));
        params.put("language", RequestBody.create(MediaType.parse("text/plain"), "zh"));
        // Each profile field is added only when it differs from the baseline, so an unchanged name
        // sends no nick_name.
        if(!mOriginEditInfo.getmName().equals(name)) {
            params.put("nick_name", RequestBody.create(MediaType.parse("text/plain"), name));
        }
        if(mOriginEditInfo.getmSex()!=sex) {
            params.put("gender", RequestBody.create(MediaType.parse("text/plain"), sex + ""));
        }
        if(!mOriginEditInfo.getmBirth().equals(birth)) {
            params.put("birthday", RequestBody.create(MediaType.parse("text/plain"), birth));
        }
        if(!mOriginEditInfo.getmSign().equals(sign)) {
            params.put("motto", RequestBody.create(MediaType.parse("text/plain"), sign));
        }
        // A changed QQ is sent as a contact pair with the type fixed to "qq".
        if(!mOriginEditInfo.getQQ().equals(QQ)) {
            params.put("contact_type", RequestBody.create(MediaType.parse("text/plain"), "qq"));
            params.put("contact_data", RequestBody.create(MediaType.parse("text/plain"), QQ));
        }
        // Avatar id "0" or empty means a custom image: a local path that exists is attached as a
        // file, while URLs starting with "http" send nothing. Any other id, such as "12", sends
        // avatar_id and no file.
        if (avatar_id.isEmpty()||avatar_id.equals("0")) {
            if (!TextUtils.isEmpty(headimg) && !headimg.startsWith("http")) {
                try {
                    File file = new File(headimg);
                    if (file.exists()) {
                        RequestBody sBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
                        // The key embeds quote characters and a filename segment after image_data,
                        // carrying the file's name inside the part name.
                        params.put("image_data\"; filename=\"" + file.getName(), sBody);
                    }
                } catch (Exception e) {

                }
            }
        }else{
            params.put("avatar_id", RequestBody.create(MediaType.parse("text/plain"), avatar_id + ""));
        }
        UserApi.getInstance().modifyInfo(params, new RequestCallBack<UserInfoBean>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish(NetResponse<UserInfoBean> response) {
                // A non-OK response shows the server message and keeps the screen open for another
                // try.
                if (!response.isOk()) {
                    getContext().showError(response.netMessage.msg);
                    return;
                }
                // Saves the local merge of the working copy rather than the bean in the response,
                // then closes the screen.
                UserInfoUtils.getInstances(getContext()).SaveUserInfo(updateDBFromUserInfoBean(mChangedEditInfo));
                finishAndAnim();
            }

            @Override
            public void onError(NetError error) {
                // Transport failures only show the error text; the edits stay in place.
                getContext().showError(error.errMsg);
            }
        });
    }

    /**
     * Bundle key shared by onOpenResult and DefaultPhotoWindow for the chosen image path or URL.
     */
    private static final String PhotoPath = "path";

    /**
     * Lists foreground frames in a four-column grid; choosing one updates the working copy and the
     * header preview, then closes.
     */
    public class ForegroundPopWindow extends PopDialog<ViewMyEditForegroundListBinding> {
        /**
         * Created in initData; each cell draws a frame over the current head image.
         */
        SimpleAdapterHelper.SimpleAdapter<ForegroundHeadImagesBean.AccountTitlesBean, ItemForegroundImageBinding> simpleAdapter;

        public void setAccount_titles(List account_titles) {
            this.account_titles = account_titles;
        }

        private List account_titles;

        public ForegroundPopWindow(Context context) {
            super(context);
        }

        @Override
        public int getLayoutID() {
            return R.layout.view_my_edit_foreground_list;
        }

        @Override
        protected void initData() {
            getBind().setContext(this);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
            simpleAdapter = SimpleAdapterHelper.initSimpleNewAdapter(getBind().rvView, gridLayoutManager, new SimpleAdapterHelper.ISimpleCallNew<ForegroundHeadImagesBean.AccountTitlesBean, ItemForegroundImageBinding>() {
                @Override
                public void onBindData(ItemForegroundImageBinding binding, ForegroundHeadImagesBean.AccountTitlesBean bean, int position) {
                    binding.setForegroundUrl(bean.getForegroundImage());
                    binding.setForegroundName(bean.getAccount_title_name());
                    binding.setHeadUrl(mChangedEditInfo.getmHeadImg());
                    binding.executePendingBindings();
                    binding.getRoot().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ViewUtils.setSingleClickView(v);
                            mChangedEditInfo.setForegroundImgID(bean.getAccount_title_id());
                            mChangedEditInfo.setForegroundImgUrl(bean.getForegroundImage());
                            MyEditPresenter.this.getBind().fiLayout.setForegroundUrl(bean.getForegroundImage());
                            dismiss();
                        }

                    });
                }

                @Override
                public int getItemLayoutId() {
                    return R.layout.item_foreground_image;
                }
            });
            // The first cell is always a built-in default with id 0, empty images and a localized
            // name, so the list is never empty.
            ForegroundHeadImagesBean.AccountTitlesBean bean = new ForegroundHeadImagesBean.AccountTitlesBean();
            bean.setAccount_title_gif_image("");
            bean.setAccount_title_image("");
            bean.setAccount_title_id(0);
            bean.setAccount_title_name(getContext().getString(R.string.my_edit_foreground_default_name));
            simpleAdapter.addData(bean);
            // No caller sets the title list, and adding null would throw inside show().
            if (account_titles != null) {
                simpleAdapter.addAllData(account_titles);
            }

            // Called once after all items are added so the grid refreshes in a single pass.
            simpleAdapter.notifyDataChanged();
        }
    }

    /**
     * Enter key-down hides the keyboard; returning false leaves the event unconsumed, so the
     * EditText still handles it.
     */
    View.OnKeyListener onKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                ToolsUtils.hidenInputMethod(v);
            }
            return false;
        }
    };

    public class SexSelectPopWindow extends PopDialog<ViewMyEditSexListBinding> {
        public SexSelectPopWindow(Context context) {
            super(context);
        }

        @Override
        public int getLayoutID() {
            return R.layout.view_my_edit_sex_list;
        }

        /**
         * The wheel's entries come from a string-array resource.
         */
        @Override
        protected void initData() {
            getBind().setContext(this);
            createWheelView(getBind().wvSex);
            String[] dataSource = MyEditPresenter.this.getResources().getStringArray(R.array.my_edit_sex_category);
            getBind().wvSex.setItems(dataSource);
        }

        public void onCancel(View view) {
            dismiss();
        }

        /**
         * Wheel index 0 stores sex 2 and any other index stores 1; the label is then refreshed
         * from getmSexStr.
         */
        public void onOk(View view) {
            if (getBind().wvSex.getSelectedIndex() == 0) {
                mChangedEditInfo.setmSex(2);
            } else {
                mChangedEditInfo.setmSex(1);
            }
            MyEditPresenter.this.getBind().tvSex.setText(mChangedEditInfo.getmSexStr());
            dismiss();
        }
    }

    /**
     * Offers camera, gallery, default photo and frame options; each action closes this list.
     */
    public class PhotoSelectListPopWindow extends PopDialog<ViewListWindowBinding> {
        public PhotoSelectListPopWindow(Context context) {
            super(context);
        }

        @Override
        public int getLayoutID() {
            return R.layout.view_list_window;
        }

        @Override
        protected void initData() {
            getBind().setContext(this);
        }

        public void onTakePhoto(View view) {
            // Type 1 requests a camera photo and type 2 below a gallery pick.
            openPhoto(BundleHelper.createBundle().withInteger("type", 1).build());
            dismiss();
        }

        public void onSelectPhoto(View view) {
            openPhoto(BundleHelper.createBundle().withInteger("type", 2).build());
            dismiss();
        }

        public void onSelectDefaultPhoto(View view) {
            // The default-photo window is built from the clicked view's context before this window
            // closes.
            new DefaultPhotoWindow(view.getContext()).show();
            dismiss();
        }

        public void onSelectChangePhoto(View view) {
            dismiss();
            showForegroundImageListWindow();
        }

        public void onCancel(View view) {
            dismiss();
        }

        public void onOk(View view) {
            dismiss();
        }

    }

    /**
     * Three wheels for the birthday; the day wheel is rebuilt whenever year or month changes so it
     * matches that month's length.
     */
    public class BirthSelectPopWindow extends PopDialog<ViewBirthSelectWindowBinding> {
        public BirthSelectPopWindow(Context context) {
            super(context);
        }

        @Override
        public int getLayoutID() {
            return R.layout.view_birth_select_window;
        }

        public void onCancel(View view) {
            dismiss();
        }

        /**
         * Turns wheel indexes back into numbers by rebuilding the same lists and removing the
         * suffixes; the result has no zero padding, so month 6 and day 5 give "-6-5" at the end.
         */
        public void onOk(View view) {
            int yearIndexP = getBind().wvYear.getSelectedIndex();
            int monthIndexP = getBind().wvMonth.getSelectedIndex();
            int dayIndexP = getBind().wvDay.getSelectedIndex();
            int year = Integer.valueOf(initYearData().get(yearIndexP).replace(STR_YEAR, ""));
            int month = Integer.valueOf(initMonthData().get(monthIndexP).replace(STR_MONTH, ""));
            // The day list is built from the chosen year and month, so its index maps to the same
            // day the wheel showed.
            int day = Integer.valueOf(initDayData(year, month).get(dayIndexP).replace(STR_DAY, ""));
            mChangedEditInfo.setmBirth(String.format("%d-%d-%d", year, month, day));
            MyEditPresenter.this.getBind().tvTime.setText(mChangedEditInfo.getmBirth());
            dismiss();
        }

        @Override
        protected void initData() {
            getBind().setContext(this);
            createWheelView(getBind().wvYear);
            createWheelView(getBind().wvMonth);
            createWheelView(getBind().wvDay);
            // The year is preselected by its label text, while month and day use indexes: month
            // index 5 is month 6 and day index 14 is day 15.
            getBind().wvYear.setItems(initYearData(), String.valueOf(1995 + 1).concat(STR_YEAR));
            getBind().wvMonth.setItems(initMonthData(), 5);
            getBind().wvDay.setItems(initDayData(1995 + 1, 6), 14);
            getBind().wvMonth.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
                @Override
                public void onSelected(int index) {
                    int yearIndex = getBind().wvYear.getSelectedIndex();
                    Integer year = Integer.valueOf(initYearData().get(yearIndex).replace(STR_YEAR, ""));
                    Integer month = Integer.valueOf(initMonthData().get(index).replace(STR_MONTH, ""));
                    ArrayList<String> dayData = initDayData(year, month);
                    int dayIndex = getBind().wvDay.getSelectedIndex();
                    // Keeps the day index while it fits, otherwise clamps to the last day: a
                    // selected day 31 becomes index 27, day 28, in a 28-day February.
                    dayIndex = dayData.size() > dayIndex + 1 ? dayIndex : (dayData.size() - 1);
                    getBind().wvDay.setItems(dayData, dayIndex);
                }
            });
            getBind().wvYear.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
                @Override
                public void onSelected(int index) {
                    int monthIndex = getBind().wvMonth.getSelectedIndex();
                    // Here the new year comes from the callback index, and the month is read from
                    // its wheel.
                    Integer year = Integer.valueOf(initYearData().get(index).replace(STR_YEAR, ""));
                    Integer month = Integer.valueOf(initMonthData().get(monthIndex).replace(STR_MONTH, ""));
                    ArrayList<String> dayData = initDayData(year, month);
                    int dayIndex = getBind().wvDay.getSelectedIndex();
                    dayIndex = dayData.size() > dayIndex + 1 ? dayIndex : (dayData.size() - 1);
                    getBind().wvDay.setItems(dayData, dayIndex);
                }
            });
        }
    }

    /**
     * Shows default head pictures in a four-column grid and binds each cell itself as the adapter
     * callback; tapping a cell applies it at once.
     */
    public class DefaultPhotoWindow extends PopDialog<ViewMyEditDefaultPhotoBinding>
            implements SimpleAdapterHelper.ISimpleCallNew<MyDefaultHeadBean.HeadimgDataBean, ViewMyDefaultPhotoItemBinding> {
        /**
         * Holds the adapter data that onOk indexes by mCurrentPosition.
         */
        SimpleAdapterHelper.IAdapter mAdapter;
        /**
         * -1 means no cell has been tapped, so onOk then only dismisses.
         */
        int mCurrentPosition = -1;
        public DefaultPhotoWindow(Context context) {
            super(context);
        }

        @Override
        protected void initData() {
            getBind().setContext(this);
            mAdapter = SimpleAdapterHelper.initSimpleNewAdapter(getBind().rvView,
                    new GridLayoutManager(MyEditPresenter.this.getContext(), 4),this);

        }

        public void onCancel(View view) {
            dismiss();
        }

        public void onOk(View view) {
            if(mCurrentPosition != -1){
                try {
                    MyDefaultHeadBean.HeadimgDataBean dataBean =(MyDefaultHeadBean.HeadimgDataBean) mAdapter.getData().get(mCurrentPosition);
                    if(!TextUtils.isEmpty(dataBean.getId())){
                        // A non-numeric id throws. The exception is caught, nothing changes, and
                        // the window still dismisses. The id is set after onOpenResult, so the
                        // head image becomes the picture's URL together with its id.
                        int avatarId = Integer.valueOf(dataBean.getId());
                        // onOpenResult sets the head image and previews to the picture URL and
                        // resets the id to 0, so the real id must be assigned after it.
                        onOpenResult(BundleHelper.createBundle().withString(PhotoPath,dataBean.getPic_url()).build());
                        mChangedEditInfo.setAvatarDefaultID(avatarId);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Closes whether or not a picture was applied.
            dismiss();

        }

        @Override
        public int getLayoutID() {
            return R.layout.view_my_edit_default_photo;
        }

        @Override
        public void onBindData(ViewMyDefaultPhotoItemBinding binding, MyDefaultHeadBean.HeadimgDataBean dataBean, int position) {
            binding.setPicUrl(dataBean.getPic_url());
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewUtils.setSingleClickView(v);
                    // Tapping records the position and confirms immediately, so there is no
                    // separate selection step.
                    mCurrentPosition = position;
                    onOk(v);
                }
            });
        }

        @Override
        public int getItemLayoutId() {
            return R.layout.view_my_default_photo_item;
        }
    }
}
