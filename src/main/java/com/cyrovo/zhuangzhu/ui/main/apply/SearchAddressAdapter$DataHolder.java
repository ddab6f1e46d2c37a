package com.cyrovo.zhuangzhu.ui.main.apply;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

/**
 * Row holder for one POI result. Its fields are package-private so the Butter Knife binder can set
 * them.
 */
public class SearchAddressAdapter$DataHolder extends RecyclerView.ViewHolder
{

    @Bind(2131427671)
    ImageView mPositionIcon;
    @Bind(2131427400)
    TextView mTitle;
    @Bind(2131427491)
    TextView mAddress;

  public SearchAddressAdapter$DataHolder(View view)
  {
      super(view);
      // Binds the fields in the constructor, so they are ready before the first bindItem.
      ButterKnife.bind(this,view);
  }
}
