/*
 * Shows an electronic contract from the "contractUrl" extra in a JavaScript-enabled web view. Only
 * when the "contractSign" extra is true does it show a bottom bar for signing or rejecting, and
 * fetch the user's signatures into a single-choice list with the first preselected. Signing sends
 * the contract number, the chosen signature id and the contract id, then hides the bar, sets
 * RESULT_OK and may load the returned signed page. Rejecting asks for a reason in a dialog, then
 * sets RESULT_OK and closes. Every request uses LoadingObserver for its loading dialog and error
 * toast, and is registered with the presenter through addDisposable.
 */
package com.honeywell.greenhouse.common.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;

import com.honeywell.greenhouse.common.R;
import com.honeywell.greenhouse.common.base.BasePresenter;
import com.honeywell.greenhouse.common.base.BaseView;
import com.honeywell.greenhouse.common.base.ToolbarBaseActivity;
import com.honeywell.greenhouse.common.component.http.BaseObserver;
import com.honeywell.greenhouse.common.component.http.ResponseThrowable;
import com.honeywell.greenhouse.common.component.http.RetrofitHelper;
import com.honeywell.greenhouse.common.model.SignatureEntity;
import com.honeywell.greenhouse.common.model.entity.ContractSignResp;
import com.honeywell.greenhouse.common.model.entity.RejectSignResp;
import com.honeywell.greenhouse.common.ui.adapter.SignatureAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看电子合同; extra contractSign 为true时可选择签名签署或拒签
 */
public class SignContractActivity extends ToolbarBaseActivity<BasePresenter> implements BaseView {

    private WebView webView;
    private View bottomLayout;
    private SignatureAdapter adapter;
    /**
     * Defaults to 0 when the "contractNum" extra is absent.
     */
    private int contractNum;
    /**
     * Kept as a string: sign() parses it to an int, while the reject request sends it unchanged.
     */
    private String contractId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_activity_sign_contract);
        setToolbarTitle(getString(R.string.common_contract_title));
        // In this screen the presenter is used only through addDisposable, which receives each
        // request observer.
        presenter = new BasePresenter<Object, BaseView>(context, this);
        contractNum = getIntent().getIntExtra("contractNum", 0);
        contractId = getIntent().getStringExtra("contractId");
        webView = findViewById(R.id.wv_sign_contract);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this web view instead of handing it
        // to an external browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("contractUrl"));
        bottomLayout = findViewById(R.id.ll_sign_contract_bottom);
        // Without "contractSign" the screen is read-only: the bottom bar keeps its layout
        // visibility, no signatures are fetched, and adapter stays null.
        if (!getIntent().getBooleanExtra("contractSign", false)) {
            return;
        }
        bottomLayout.setVisibility(View.VISIBLE);
        RecyclerView recyclerView = findViewById(R.id.rv_sign_contract_signature);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new SignatureAdapter(context, new ArrayList<>());
        // Keeps the selection exclusive. For example, clicking position 2 in a list of 3 sets the
        // flags to false, false, true, then redraws every row.
        adapter.setOnItemChildClickListener((a, view, position) -> {
            for (int i = 0; i < adapter.getData().size(); i++) {
                adapter.getData().get(i).setSelected(i == position);
            }
            adapter.notifyDataSetChanged();
        });
        recyclerView.setAdapter(adapter);
        findViewById(R.id.btn_sign_contract_sign).setOnClickListener(v -> sign());
        findViewById(R.id.btn_sign_contract_reject).setOnClickListener(v -> showRejectDialog());
        BaseObserver<List<SignatureEntity>> observer = new LoadingObserver<List<SignatureEntity>>() {
            @Override
            public void onNext(List<SignatureEntity> list) {
                // The first signature is preselected so the user can sign without tapping. An
                // empty list leaves nothing selected, and sign() then shows the empty-signature
                // toast.
                if (!list.isEmpty()) {
                    list.get(0).setSelected(true);
                }
                adapter.setNewData(list);
            }
        };
        RetrofitHelper.getInstance().getSignatureList(observer);
        presenter.addDisposable(observer);
    }

    /**
     * Finds the selected signature and submits the signing request; if more than one entry is
     * flagged, the loop keeps the last one.
     */
    private void sign() {
        SignatureEntity signature = null;
        for (SignatureEntity entity : adapter.getData()) {
            if (entity.isSelected()) {
                signature = entity;
            }
        }
        if (signature == null) {
            showToast(getString(R.string.common_contract_signature_empty));
            return;
        }
        BaseObserver<ContractSignResp> observer = new LoadingObserver<ContractSignResp>() {
            @Override
            public void onNext(ContractSignResp resp) {
                showToast(getString(R.string.common_contract_sign_success));
                // After success the sign and reject buttons are removed, so this screen cannot
                // submit again.
                bottomLayout.setVisibility(View.GONE);
                setResult(RESULT_OK);
                // The page is replaced only when the response has a non-empty sign url; otherwise
                // the original contract stays shown.
                if (!TextUtils.isEmpty(resp.getSign_url())) {
                    webView.loadUrl(resp.getSign_url());
                }
            }
        };
        // Integer.parseInt throws NumberFormatException if contractId is null or is not a decimal
        // integer.
        RetrofitHelper.getInstance().signContract(contractNum, signature.getSignature_id(), Integer.parseInt(contractId), observer);
        presenter.addDisposable(observer);
    }

    /**
     * Builds a dialog with a text box for the reason. Cancel only closes it. Confirm sends the
     * text as typed, untrimmed and possibly empty, with contractId, and on success sets RESULT_OK
     * and finishes.
     */
    private void showRejectDialog() {
        final EditText editText = new EditText(context);
        editText.setHint(R.string.common_contract_reject_hint);
        new AlertDialog.Builder(context).setTitle(R.string.common_contract_reject).setView(editText)
                .setNegativeButton(R.string.common_verify_back_cancel, null)
                .setPositiveButton(R.string.common_sure, (dialog, which) -> {
                    BaseObserver<RejectSignResp> observer = new LoadingObserver<RejectSignResp>() {
                        @Override
                        public void onNext(RejectSignResp resp) {
                            showToast(getString(R.string.confirm_info_reject));
                            setResult(RESULT_OK);
                            finish();
                        }
                    };
                    RetrofitHelper.getInstance().rejectSign(editText.getText().toString(), contractId, observer);
                    presenter.addDisposable(observer);
                }).show();
    }

    /**
     * Shared base for this screen's observers: errors become a toast of the error message, and
     * showDialog and hideDialog map onto the activity's loading indicator with the common loading
     * text. Subclasses supply only onNext.
     */
    private abstract class LoadingObserver<T> extends BaseObserver<T> {
        @Override
        public void onError(ResponseThrowable e) {
            showToast(e.getMessage());
        }

        @Override
        public void showDialog() {
            showLoading(getString(R.string.common_loading));
        }

        @Override
        public void hideDialog() {
            hideLoading();
        }
    }
}
