/*
 * Holds the four image views of a gallery row, looked up once by id when the holder is built.
 * GalleryRvAdapter can then bind the thumbnail and attach the share, set-as and delete listeners
 * without repeated lookups.
 */
package com.ixbevia.armyphotoeditor.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.ixbevia.armyphotoeditor.R;

public class GalleryRvHolders extends RecyclerView.ViewHolder {
     public ImageView ivGallery;
     public ImageView imgDelete;
     public ImageView imgShare;
     public ImageView imgSetAs;


     public GalleryRvHolders(View itemView) {
          super(itemView);
          ivGallery = (ImageView) itemView.findViewById(R.id.ivGallery);

          imgDelete = (ImageView) itemView.findViewById(R.id.Iv_deledt_img_list);
          imgShare = (ImageView) itemView.findViewById(R.id.Iv_share_img_list);
          imgSetAs = (ImageView) itemView.findViewById(R.id.Iv_set_as_img_list);

     }
}
