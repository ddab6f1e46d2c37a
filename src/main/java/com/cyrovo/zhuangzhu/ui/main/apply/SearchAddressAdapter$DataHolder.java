/*
 * Row holder for the address search list that keeps the icon, title and address views. The
 * constructor binds them right away through ButterKnife, so they are usable as soon as the holder
 * exists.
 */
package com.cyrovo.zhuangzhu.ui.main.apply;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyrovo.zhuangzhu.R;

public class SearchAddressAdapter$DataHolder extends RecyclerView.ViewHolder
{

    @Bind(R.id.position_icon)
    ImageView mPositionIcon;
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.address)
    TextView mAddress;

  public SearchAddressAdapter$DataHolder(View view)
  {
      super(view);
      ButterKnife.bind(this,view);
  }
}
