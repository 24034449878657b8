/*
 * Wraps the fragment_master3 layout so callers reach its shape container, eight vertical seek bars
 * and number label through typed final fields instead of repeated lookups. Both inflate overloads
 * end in bind, which is also the entry point when the view hierarchy already exists. bind resolves
 * every required child in a fixed order and either builds the holder or throws, naming the first
 * id it could not find. Once built, the references never change for the life of the object.
 */
package com.dalnolix.adouble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.dalnolix.adouble.R;
import com.dalnolix.adouble.view.VerticalSeekBar;

public final class FragmentMaster3Binding implements ViewBinding {
  /**
   * Only reachable through getRoot; it is the same view that bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeLinearLayout llShape;

  /**
   * The eight seek bars come from ids seekbar1 to seekbar8 and are stored under the matching field
   * names.
   */
  @NonNull
  public final VerticalSeekBar seekbar1;

  @NonNull
  public final VerticalSeekBar seekbar2;

  @NonNull
  public final VerticalSeekBar seekbar3;

  @NonNull
  public final VerticalSeekBar seekbar4;

  @NonNull
  public final VerticalSeekBar seekbar5;

  @NonNull
  public final VerticalSeekBar seekbar6;

  @NonNull
  public final VerticalSeekBar seekbar7;

  @NonNull
  public final VerticalSeekBar seekbar8;

  @NonNull
  public final TextView tvNumber;

  /**
   * Private so that every instance comes from bind, which has already checked each argument for
   * null.
   */
  private FragmentMaster3Binding(@NonNull LinearLayout rootView,
      @NonNull ShapeLinearLayout llShape, @NonNull VerticalSeekBar seekbar1,
      @NonNull VerticalSeekBar seekbar2, @NonNull VerticalSeekBar seekbar3,
      @NonNull VerticalSeekBar seekbar4, @NonNull VerticalSeekBar seekbar5,
      @NonNull VerticalSeekBar seekbar6, @NonNull VerticalSeekBar seekbar7,
      @NonNull VerticalSeekBar seekbar8, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.llShape = llShape;
    this.seekbar1 = seekbar1;
    this.seekbar2 = seekbar2;
    this.seekbar3 = seekbar3;
    this.seekbar4 = seekbar4;
    this.seekbar5 = seekbar5;
    this.seekbar6 = seekbar6;
    this.seekbar7 = seekbar7;
    this.seekbar8 = seekbar8;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument form with no parent and no attachment, so the root's layout
   * attributes are not resolved against any container.
   */
  @NonNull
  public static FragmentMaster3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMaster3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while false makes inflate
    // return the layout root itself rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_master3, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated hierarchy, but rootView must be a LinearLayout because of the
   * cast at construction.
   */
  @NonNull
  public static FragmentMaster3Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // For example, if ll_shape and seekbar1 to seekbar4 are found but seekbar5 is not, the break
    // at that check leaves id equal to R.id.seekbar5 and the later lookups never run.
    missingId: {
      id = R.id.ll_shape;
      ShapeLinearLayout llShape = ViewBindings.findChildViewById(rootView, id);
      if (llShape == null) {
        break missingId;
      }

      id = R.id.seekbar1;
      VerticalSeekBar seekbar1 = ViewBindings.findChildViewById(rootView, id);
      if (seekbar1 == null) {
        break missingId;
      }

      id = R.id.seekbar2;
      VerticalSeekBar seekbar2 = ViewBindings.findChildViewById(rootView, id);
      if (seekbar2 == null) {
        break missingId;
      }

      id = R.id.seekbar3;
      VerticalSeekBar seekbar3 = ViewBindings.findChildViewById(rootView, id);
      if (seekbar3 == null) {
        break missingId;
      }

      id = R.id.seekbar4;
      VerticalSeekBar seekbar4 = ViewBindings.findChildViewById(rootView, id);
      if (seekbar4 == null) {
        break missingId;
      }

      id = R.id.seekbar5;
      VerticalSeekBar seekbar5 = ViewBindings.findChildViewById(rootView, id);
      if (seekbar5 == null) {
        break missingId;
      }

      id = R.id.seekbar6;
      VerticalSeekBar seekbar6 = ViewBindings.findChildViewById(rootView, id);
      if (seekbar6 == null) {
        break missingId;
      }

      id = R.id.seekbar7;
      VerticalSeekBar seekbar7 = ViewBindings.findChildViewById(rootView, id);
      if (seekbar7 == null) {
        break missingId;
      }

      id = R.id.seekbar8;
      VerticalSeekBar seekbar8 = ViewBindings.findChildViewById(rootView, id);
      if (seekbar8 == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null; a root of another view type fails
      // here with a ClassCastException.
      return new FragmentMaster3Binding((LinearLayout) rootView, llShape, seekbar1, seekbar2,
          seekbar3, seekbar4, seekbar5, seekbar6, seekbar7, seekbar8, tvNumber);
    }
    // Turns the numeric id into its full resource name, so the message shows an entry such as
    // tv_number rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
