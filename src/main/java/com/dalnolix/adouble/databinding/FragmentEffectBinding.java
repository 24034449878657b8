/*
 * Binds the fragment_effect layout. inflate builds the view tree and passes its root to bind,
 * which finds the three required children by id and keeps them, with the root, in final fields. A
 * missing child makes bind throw, so every instance holds non-null views. Callers read the public
 * fields and install getRoot as the content.
 */
package com.dalnolix.adouble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnolix.adouble.R;

/**
 * Binding for R.layout.fragment_effect.
 */
public final class FragmentEffectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llIr;

  @NonNull
  public final RecyclerView recyclerEffect;

  @NonNull
  public final TextView tvIr;

  private FragmentEffectBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llIr,
      @NonNull RecyclerView recyclerEffect, @NonNull TextView tvIr) {
    this.rootView = rootView;
    this.llIr = llIr;
    this.recyclerEffect = recyclerEffect;
    this.tvIr = tvIr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEffectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a parent and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take that parent's layout
    // parameters. The add on the next line runs only when asked, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_effect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEffectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ll_ir;
      LinearLayout llIr = ViewBindings.findChildViewById(rootView, id);
      if (llIr == null) {
        break missingId;
      }

      id = R.id.recycler_effect;
      RecyclerView recyclerEffect = ViewBindings.findChildViewById(rootView, id);
      if (recyclerEffect == null) {
        break missingId;
      }

      id = R.id.tv_ir;
      TextView tvIr = ViewBindings.findChildViewById(rootView, id);
      if (tvIr == null) {
        break missingId;
      }

      // Assumes the layout's root is a LinearLayout; any other root type fails here with a
      // ClassCastException.
      return new FragmentEffectBinding((LinearLayout) rootView, llIr, recyclerEffect, tvIr);
    }
    // id still holds the id whose lookup came back null, and getResourceName turns it into a
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
