/*
 * Binds one item layout whose root is itself bgItem, together with an audition image view, a
 * download text view and two name text views. inflate produces the root and passes it to bind,
 * which takes the root as bgItem and then looks up the four children, throwing with the first
 * missing id's name. The holder is immutable once built.
 */
package com.dalnolix.adouble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnolix.adouble.R;

public final class ItemAllCloudBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Always the same object as rootView, because bind uses the root itself as this view.
   */
  @NonNull
  public final LinearLayout bgItem;

  @NonNull
  public final ImageView ivAudition;

  /**
   * Declared as TextView despite its name prefix; the layout's view with this id must be a
   * TextView or the lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final TextView llDownload;

  @NonNull
  public final TextView tvCloudName;

  @NonNull
  public final TextView tvUserName;

  private ItemAllCloudBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bgItem,
      @NonNull ImageView ivAudition, @NonNull TextView llDownload, @NonNull TextView tvCloudName,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.bgItem = bgItem;
    this.ivAudition = ivAudition;
    this.llDownload = llDownload;
    this.tvCloudName = tvCloudName;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllCloudBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise parent.addView throws
   * NullPointerException.
   */
  @NonNull
  public static ItemAllCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_all_cloud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllCloudBinding bind(@NonNull View rootView) {
    // The root view itself is the bgItem layout.
    LinearLayout bgItem = (LinearLayout) rootView;

    // Leaves the block with the id of the first missing view.
    int id;
    // The cast above has already run, so a root that is not a LinearLayout fails with
    // ClassCastException before any lookup. bgItem is never looked up by id, because the child
    // search does not include the root itself.
    missingId: {
      id = R.id.iv_audition;
      ImageView ivAudition = ViewBindings.findChildViewById(rootView, id);
      if (ivAudition == null) {
        break missingId;
      }

      id = R.id.ll_download;
      TextView llDownload = ViewBindings.findChildViewById(rootView, id);
      if (llDownload == null) {
        break missingId;
      }

      id = R.id.tv_cloudName;
      TextView tvCloudName = ViewBindings.findChildViewById(rootView, id);
      if (tvCloudName == null) {
        break missingId;
      }

      id = R.id.tv_userName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // rootView and bgItem are passed as one object, so getRoot and bgItem return the same view.
      return new ItemAllCloudBinding((LinearLayout) rootView, bgItem, ivAudition, llDownload,
          tvCloudName, tvUserName);
    }
    // Runs only after a break; id holds the first id whose lookup returned null, for example
    // tv_userName's id when the first three lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
