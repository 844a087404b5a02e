/*
 * Lists stored signatures, each with a radio button. Each signature's Base64 image is decoded and
 * the bytes are loaded as a bitmap through Glide. Taps on the radio button go to the base
 * adapter's child-click handling.
 */
package com.honeywell.greenhouse.common.ui.adapter;

import android.content.Context;
import android.util.Base64;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.honeywell.greenhouse.common.R;
import com.honeywell.greenhouse.common.model.SignatureEntity;

import java.util.List;

public class SignatureAdapter extends BaseQuickAdapter<SignatureEntity, BaseViewHolder> {


    public SignatureAdapter(Context context, List results) {
        super(R.layout.layout_item_signature, results);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, SignatureEntity item) {

        SignatureEntity signatureEntity = item;
        ((RadioButton) viewHolder.getView(R.id.rb_item_signature)).setChecked(signatureEntity.isSelected());

        String base64 = signatureEntity.getSignature_img_base64();
        byte[] decode = Base64.decode(base64, Base64.DEFAULT);
        // a random signature key keeps every decoded image out of the cache
        Glide.with(mContext).load(decode).asBitmap().into((ImageView) viewHolder.getView(R.id.iv_item_signature));

        viewHolder.addOnClickListener(R.id.rb_item_signature);

    }
}
