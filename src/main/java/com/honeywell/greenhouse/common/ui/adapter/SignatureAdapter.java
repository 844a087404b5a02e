package com.honeywell.greenhouse.common.ui.adapter;

import android.content.Context;
import android.util.Base64;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.bumptech.glide.b_2;
import com.bumptech.glide.d_2;
import com.bumptech.glide.g_2;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.honeywell.greenhouse.common.R;
import com.honeywell.greenhouse.common.model.SignatureEntity;

import java.util.List;
import java.util.UUID;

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
        d_2 request = (d_2) ((d_2) g_2.b(mContext)
                .a(byte[].class)
                .b(new com.bumptech.glide.h.b(UUID.randomUUID().toString()))
                .b(DiskCacheStrategy.NONE)
                .d())
                .b(decode);
        ((b_2) new b_2<>(request, request.a, request.b, request.c))
                .a((ImageView) viewHolder.getView(R.id.iv_item_signature));

        viewHolder.addOnClickListener(R.id.rb_item_signature);

    }
}
