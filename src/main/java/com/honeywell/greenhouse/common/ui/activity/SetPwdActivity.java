/*
 * Registration screen that collects a password, an owner type, an optional recommender code and
 * acceptance of the policy. It submits them with the phone number and nation code held in
 * BaseConfig. The layout is bound by the generated view binding. presenter is created in onCreate,
 * before any click handler can use it. Tapping the recommender field requests a list through
 * RetrofitHelper. showRecommenders, the view method that receives a list, groups it by company
 * name into two parallel lists, companyRecommenders and recommenderGroups; these feed a two-level
 * picker and are rebuilt on each search keystroke. cargoType is shared state that the type popup
 * changes and registration reads.
 */
package com.honeywell.greenhouse.common.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.bigkoo.pickerview.a_2;
import com.bigkoo.pickerview.b.b;
import com.honeywell.greenhouse.common.R;
import com.honeywell.greenhouse.common.R2;
import com.honeywell.greenhouse.common.base.ToolbarBaseActivity;
import com.honeywell.greenhouse.common.component.http.RetrofitHelper;
import com.honeywell.greenhouse.common.constant.BaseConfig;
import com.honeywell.greenhouse.common.model.CargoType;
import com.honeywell.greenhouse.common.model.OwnerTypeItem;
import com.honeywell.greenhouse.common.model.entity.RecommenderEntity;
import com.honeywell.greenhouse.common.account.RegisterCallback;
import com.honeywell.greenhouse.common.account.RecommenderListCallback;
import com.honeywell.greenhouse.common.account.RegisterPresenter;
import com.honeywell.greenhouse.common.mvp.contract.RecommendContract;
import com.honeywell.greenhouse.common.utils.ActivityUtils;
import com.honeywell.greenhouse.common.utils.MoneyFormatter;
import com.honeywell.greenhouse.common.utils.RegexUtils;
import com.honeywell.greenhouse.common.utils.ToastUtils;
import com.honeywell.greenhouse.common.widget.DrawableEditText;
import com.honeywell.greenhouse.common.widget.TypePopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the RecommendView of the contract, so presenter-side code can push a recommender list or
 * a refresh back into this screen.
 */
public class SetPwdActivity extends ToolbarBaseActivity<RegisterPresenter> implements RecommendContract.RecommendView {

    @BindView(R2.id.ll_set_pwd_type_layout)
    protected LinearLayout layoutType;
    @BindView(R2.id.et_set_pwd_password)
    protected EditText editTextPwd;
    @BindView(R2.id.iv_set_pwd_check)
    protected ImageView imageViewCheck;
    @BindView(R2.id.tv_set_pwd_policy)
    protected TextView textViewPolicy;
    @BindView(R2.id.btn_set_pwd_register)
    protected Button buttonRegister;
    @BindView(R2.id.et_set_pwd_type)
    protected EditText editTextType;
    @BindView(R2.id.et_set_pwd_recommend)
    protected EditText etRecommend;

    /**
     * Whether the password is shown as plain text; only a tap on the right-hand icon in onTouchPwd
     * toggles it.
     */
    private boolean passwordVisible = false;
    private TypePopupWindow ownerTypeDialog;
    private int selectedTypeIndex = -1;
    /**
     * Sent as its numeric value in register. It defaults to THIRD, or PERSONAL when APP_TYPE is 2,
     * and the owner-type popup overwrites it.
     */
    CargoType cargoType = CargoType.THIRD;

    /**
     * Seven characters come before the first opening bracket, which is why spanStartOffset is 7.
     */
    private String policyFormat = "我已阅读并同意《%s》和《%s》";

    /**
     * Both agreement titles are 15 characters long and both policy titles 13, so span offsets
     * computed from the first pair also fit the second pair.
     */
    private final String agreementTitleFirst = "用户服务协议-星辰物流通司机版";
    private final String policyTitleFirst = "隐私政策-星辰物流通司机版";
    private final String agreementTitleSecond = "用户服务协议-星辰物流通员工版";
    private final String policyTitleSecond = "隐私政策-星辰物流通员工版";

    private final int spanStartOffset = 7;
    /**
     * Holds the policy sentence with two clickable ranges; it is built once in onCreate.
     */
    private SpannableStringBuilder policyText;

    /**
     * Right-hand icon of the password field. It is null while the field is empty, so onTouchPwd
     * finds no drawable and ignores taps.
     */
    Drawable visibilityDrawable;

    private a_2 pickerView;
    private boolean pickerShowing;
    /**
     * Built by groupRecommendersByCompany as parallel lists: entry i of companyRecommenders heads
     * group i of recommenderGroups.
     */
    private List<RecommenderEntity> companyRecommenders;
    private List<List<RecommenderEntity>> recommenderGroups;
    /**
     * Full unfiltered list from the last showRecommenders call; search always filters from this,
     * not from the current grouping.
     */
    private List<RecommenderEntity> recommenders;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window out of screenshots and non-secure displays while a password
        // is being typed.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.common_activity_set_pwd);
        setToolbarTitle(getString(R.string.common_splash_register));
        if (BaseConfig.APP_TYPE == 2) {
            //非司机版默认选中个人
            cargoType = CargoType.PERSONAL;
        }
        layoutType.setVisibility(View.GONE);
        editTextPwd.setSelected(passwordVisible);
        editTextPwd.setSelected(false);
        textViewPolicy.setText(MoneyFormatter.format(R.string.common_policy_hint, new int[]{R.string.common_policy_short}));

        editTextPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //有内容时在密码输入框右侧显示小眼睛
                visibilityDrawable = (TextUtils.isEmpty(s) ? null : getResources().getDrawable(R.drawable.visibility_selector));
                // setCompoundDrawables draws using the drawable's own bounds, so they are set to
                // its minimum size before attaching. A null value removes the icon when the field
                // is cleared.
                if (visibilityDrawable != null) {
                    visibilityDrawable.setBounds(0, 0, visibilityDrawable.getMinimumWidth(), visibilityDrawable.getMinimumHeight());
                }
                editTextPwd.setCompoundDrawables(null, null, visibilityDrawable, null);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The popup reports a pick by index, and only indices 0 to 2 change cargoType. Any further
        // entry would update the text but leave the type as it was.
        ownerTypeDialog = new TypePopupWindow(this);
        ownerTypeDialog.listener = new TypePopupWindow.TypeSelectListener() {
            @Override
            public void onItemSelected(OwnerTypeItem item, int index) {
                editTextType.setText(item.getText());
                //取消选中状态
                editTextType.setSelected(false);
                if (index == 0) {///个人
                    cargoType = CargoType.PERSONAL;
                } else if (index == 1) {//公司
                    cargoType = CargoType.COMPANY;
                } else if (index == 2) {//第三方物流
                    cargoType = CargoType.THIRD;
                }
            }

            @Override
            public void onDismiss() {
                //取消选中状态
                editTextType.setSelected(false);
            }
        };
        String[] types = getResources().getStringArray(R.array.common_cargo_type);
        // A missing or empty array leaves the type field blank and the popup with no items.
        if (types != null && types.length != 0) {
            editTextType.setText(types[0]);
            for (String s : types) {
                OwnerTypeItem item = new OwnerTypeItem(s);
                ownerTypeDialog.items.add(item);
                ownerTypeDialog.adapterDirty = true;
            }
        }
        buttonRegister.setEnabled(true);
        // Created here, before any click can reach onClickNext or clickSelectRecommender, because
        // both of them read presenter.
        presenter = new RegisterPresenter(context, this);
        String policy;
        // APP_TYPE 1 gets the second pair of titles; every other value gets the first pair.
        if (BaseConfig.APP_TYPE == 1) {
            policy = String.format(policyFormat, agreementTitleSecond, policyTitleSecond);
        } else {
            policy = String.format(policyFormat, agreementTitleFirst, policyTitleFirst);
        }
        textViewPolicy.setText(policy);
        textViewPolicy.setGravity(Gravity.LEFT);  // 让控件内容左对齐
        // Worked offsets for the first pair: the first span runs from 7 to 7+15+2=24, covering the
        // opening bracket, the 15-character title and the closing bracket. The second span runs
        // from 25 to 7+15+2+13+3=40, skips the joining character at 24 and ends at the text's
        // length.
        policyText = new SpannableStringBuilder();
        policyText.append(policy);
        ClickableSpan click_span1 = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                //设置文字颜色
                ds.setColor(ContextCompat.getColor(SetPwdActivity.this, R.color.default_blue));
                // 去掉下划线
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(SetPwdActivity.this, ProtocolActivity.class);
                // The agreement span passes privacy false and the policy span passes true; that is
                // the only difference between the two click handlers.
                intent.putExtra("privacy", false);
                startActivity(intent);
            }
        };
        policyText.setSpan(click_span1, spanStartOffset, spanStartOffset + agreementTitleFirst.length() + 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        ClickableSpan click_span2 = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                //设置文字颜色
                ds.setColor(ContextCompat.getColor(SetPwdActivity.this, R.color.default_blue));
                // 去掉下划线
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(SetPwdActivity.this, ProtocolActivity.class);
                intent.putExtra("privacy", true);
                startActivity(intent);
            }
        };
        policyText.setSpan(click_span2, spanStartOffset + agreementTitleFirst.length() + 3, spanStartOffset + agreementTitleFirst.length() + 2 + policyTitleFirst.length() + 3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        textViewPolicy.setGravity(Gravity.LEFT);  // 让控件内容左对齐
        textViewPolicy.setText(policyText, TextView.BufferType.SPANNABLE);
        textViewPolicy.setMovementMethod(LinkMovementMethod.getInstance());//使可点击的文字生效
    }

    /**
     * Checks run in a fixed order: length under 8, unchecked policy box, the letter-and-digit
     * pattern, then emoji or spaces. Each failure shows one toast and stops without sending
     * anything.
     */
    @OnClick(R2.id.btn_set_pwd_register)
    void onClickNext() {
        //校验密码是否符合规则
        if (editTextPwd.getText().length() < 8) {
            ToastUtils.show(getString(R.string.common_password_risk));
            return;
        }
        if (!imageViewCheck.isSelected()) {
            ToastUtils.show(getString(R.string.common_check_policy));
            return;
        }
        // The pattern needs 8 to 20 characters that are neither all non-letters nor all
        // non-digits, so at least one letter and one digit are required. abc12345 passes;
        // abcdefgh, 12345678 and any 21-character input fail.
        boolean statu = RegexUtils.matches("^(?![^a-zA-Z]+$)(?!\\D+$).{8,20}$", editTextPwd.getText().toString());
        if (!statu) {
            ToastUtils.show(getString(R.string.common_password_risk));
            return;
        }
        if (RegexUtils.containsEmoji(editTextPwd.getText().toString()) || RegexUtils.containsSpace
                (editTextPwd.getText().toString())) {
            ToastUtils.show(getString(R.string.common_password_illegal));
            return;
        }
        // Phone number and nation code are read from BaseConfig, and the verification code from
        // presenter, at the moment of the tap. The request callback is tracked in the presenter's
        // subscriptions.
        String password = editTextPwd.getText().toString();
        int type = cargoType.getValue();
        String recommendCode = etRecommend.getText().toString();
        String nationCode = BaseConfig.nationCode;
        String phoneNum = BaseConfig.phoneNum;
        RetrofitHelper helper = RetrofitHelper.getInstance();
        String verifyCode = presenter.verifyCode;
        RegisterCallback callback = new RegisterCallback(presenter, phoneNum);
        helper.register(nationCode, phoneNum, password, verifyCode, type, recommendCode, callback);
        presenter.addSubscription(callback);
    }

    @OnClick(R2.id.et_set_pwd_recommend)
    void clickSelectRecommender() {
        // Each tap issues a new request with an empty string as the query, tracked through
        // presenter.
        RetrofitHelper helper = RetrofitHelper.getInstance();
        RecommenderListCallback callback = new RecommenderListCallback(presenter);
        helper.getShensyRecommenderList("", callback);
        presenter.addSubscription(callback);
    }

    @OnClick(R2.id.et_set_pwd_type)
    void onClickType() {
        // Marks the field selected while the popup is open; both the item callback and onDismiss
        // clear it again.
        ownerTypeDialog.showAt(editTextType);
        if (!editTextType.isSelected()) {
            editTextType.setSelected(true);
        }
    }

    @OnClick(R2.id.iv_set_pwd_check)
    void onClickCheck(View view) {
        // The image's selected state is the only record of policy acceptance, and onClickNext
        // reads it.
        imageViewCheck.setSelected(!imageViewCheck.isSelected());
    }

    @OnClick(R2.id.tv_set_pwd_policy)
    void onClickPolicy() {
    }

    @OnTouch(R2.id.et_set_pwd_password)
    boolean onTouchPwd(View view, MotionEvent motionEvent) {
        // Index 2 of getCompoundDrawables is the right-hand drawable. A release counts as an icon
        // tap when x lies right of width minus right padding minus icon width; for example, with
        // 600 - 20 - 48 = 532, any x above 532 counts.
        Drawable drawable = editTextPwd.getCompoundDrawables()[2];
        if (drawable != null && motionEvent.getAction() == MotionEvent.ACTION_UP) {
            if (motionEvent.getX() > (editTextPwd.getWidth() - editTextPwd.getPaddingRight() - drawable.getIntrinsicWidth())) {
                passwordVisible = !passwordVisible;
                editTextPwd.setSelected(passwordVisible);
                if (passwordVisible) {
                    // HideReturnsTransformationMethod shows the characters;
                    // PasswordTransformationMethod masks them again.
                    editTextPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    editTextPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                editTextPwd.postInvalidate();
            }
        }
        // Returning false lets the EditText handle the same touch as usual, so focus and cursor
        // placement still work after an icon tap.
        return false;
    }

    @Override
    public void onRecommendRefresh() {
        // Does nothing when no main activity is configured.
        if (BaseConfig.mainActivity != null) {
            ActivityUtils.startActivity(this, BaseConfig.mainActivity);
        }
    }

    /**
     * 显示所有推荐人
     */
    @Override
    public void showRecommenders(List<RecommenderEntity> list) {
        // The ungrouped list is kept so every search starts from all entries.
        this.recommenders = list;
        groupRecommendersByCompany(list);
        final a_2.a builder = new a_2.a(context, new a_2.b() {
            @Override
            public void a(int options1, int options2, int options3) {
                // Reads the current groups, which a search may have replaced. The first index
                // selects the company position and the second the position inside that group.
                etRecommend.setText(recommenderGroups.get(options1).get(options2).getPickerViewText());
            }
        }).a(R.layout.common_layout_picker_with_search, new com.bigkoo.pickerview.b.a() {
            @Override
            public void a(View view) {
                final ImageButton closeButton = (ImageButton) view.findViewById(R.id.ib_dialog_close);
                final Button sureButton = (Button) view.findViewById(R.id.btn_dialog_sure);
                final DrawableEditText searchEdit = (DrawableEditText) view.findViewById(R.id.et_picker_search_edit);
                //设置搜索输入框图标
                searchEdit.setCompoundDrawables(null, null, null, null);
                searchEdit.setHint(R.string.common_register_select_recommender_hint);
                searchEdit.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        //执行搜索
                        String searchKey = s.toString();
                        // An empty key matches every entry because String.contains of an empty
                        // string is true, so clearing the search restores the full grouping. A
                        // null or empty list leaves the picker unchanged.
                        if (recommenders != null && !recommenders.isEmpty()) {
                            List<RecommenderEntity> temp = new ArrayList<>();
                            for (RecommenderEntity entity : recommenders) {
                                if (entity.getName().contains(searchKey) || entity.getRecommender_code().contains(searchKey)) {
                                    temp.add(entity);
                                }
                            }
                            // Regrouping replaces both shared lists, and the picker is handed the
                            // new ones, so its positions match what the selection callback reads.
                            groupRecommendersByCompany(temp);
                            if (pickerView != null) {
                                pickerView.a(companyRecommenders, recommenderGroups, null);
                            }
                        }
                    }
                });

                final TextView titleView = (TextView) view.findViewById(R.id.tv_dialog_title);
                titleView.setText(getString(R.string.common_register_select_recommender));

                //返回按钮
                closeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (pickerView != null) {
                            pickerView.g();
                        }
                    }
                });
                //确认按钮
                sureButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The placeholder built for an empty grouping has id -1, so a() is called
                        // only when a real company heads the first group. g() runs in either case.
                        if (!recommenderGroups.isEmpty() && companyRecommenders.get(0).getId() > 0) {
                            pickerView.a();
                        }
                        if (pickerView != null) {
                            pickerView.g();
                        }
                    }
                });
            }
        });
        builder.y = true;
        builder.p = true;
        builder.j = getResources().getColor(R.color.commonCitySelectedColor);
        pickerView = builder.a();
        pickerView.a(companyRecommenders, recommenderGroups, null); //二级选择器
        pickerView.e();//显示
        // Stays true until dismissListener clears it.
        pickerShowing = true;
        pickerView.j = dismissListener;
    }

    /**
     * Attached to each new picker in showRecommenders; its only effect is clearing pickerShowing.
     */
    private b dismissListener = new b() {
        @Override
        public void a() {
            pickerShowing = false;
        }
    };

    /**
     * 判断推荐人列表中是否包含特定公司
     *
     * @param recommenderEntity 推荐人实体
     * @param list              推荐人列表
     * @return 列表中是否存在此推荐人所在公司的其他推荐人
     */
    private static boolean containsCompany(RecommenderEntity recommenderEntity, List<RecommenderEntity> list) {
        // Linear scan comparing company names with equals. A null or empty list yields false,
        // which is what makes the first recommender of each company start a new group.
        if (list != null && !list.isEmpty()) {
            for (RecommenderEntity recommender : list) {
                //如果推荐人所在公司名称相同，则认为包含此公司
                if (recommenderEntity.getCompany_name().equals(recommender.getCompany_name())) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * 将推荐人列表按公司分组
     *
     * @param list 分组前的推荐人列表
     */
    private void groupRecommendersByCompany(List<RecommenderEntity> list) {
        // Each call replaces both fields with fresh lists. Trace for A/x, B/y, A/z: x creates
        // header A and group [x], y creates header B and group [y], and z finds A and joins it.
        // The result is headers [A, B] and groups [[x, z], [y]].
        companyRecommenders = new ArrayList<>();
        recommenderGroups = new ArrayList<>();
        for (RecommenderEntity recommenderEntity : list) {
            if (!containsCompany(recommenderEntity, companyRecommenders)) {
                // A header is a new entity that takes the first member's id and passes its company
                // name for both text arguments.
                companyRecommenders.add(new RecommenderEntity(recommenderEntity.getId(),
                        recommenderEntity.getCompany_name(),
                        recommenderEntity.getCompany_name()));
                final List<RecommenderEntity> temp = new ArrayList<>();
                temp.add(recommenderEntity);
                recommenderGroups.add(temp);
            } else {
                for (List<RecommenderEntity> innerList : recommenderGroups) {
                    // The group to extend is found by the company name of its first member, which
                    // matches how the headers were created.
                    if (recommenderEntity.getCompany_name().equals(innerList.get(0).getCompany_name())) {
                        innerList.add(recommenderEntity);
                    }
                }
            }
        }
        // An empty input still leaves one header with id -1 and one empty group. Both lists
        // therefore keep at least one entry, and the sure button can recognise the placeholder.
        if (companyRecommenders.isEmpty()) {
            final RecommenderEntity entity = new RecommenderEntity();
            entity.setId(-1);
            companyRecommenders.add(entity);
        }
        if (recommenderGroups.isEmpty()) {
            final List<RecommenderEntity> recommenders = new ArrayList<>();
            final RecommenderEntity entity = new RecommenderEntity();
            entity.setId(-1);
            recommenderGroups.add(recommenders);
        }
    }
}
