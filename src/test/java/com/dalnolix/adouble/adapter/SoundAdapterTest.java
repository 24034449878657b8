/*
 * Lays out a RecyclerView holding SoundAdapter with two beans, an add tile and a sound. The test
 * checks that each row shows only its matching one of the two layouts, and that the sound row's
 * name and image are filled in. The expected name is read from the sound_name array rather than
 * written into the test.
 */
package com.dalnolix.adouble.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnolix.adouble.R;
import com.dalnolix.adouble.bean.SoundItemBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Robolectric runs with a plain Application in place of the app's own, so app-level startup code
 * is not part of the test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SoundAdapterTest {

    @Test
    public void bindsTheAddTileAndASoundIntoItemSound() {
        // Wraps the application in the app theme so that theme attributes in the row layout
        // resolve during inflation.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Double);
        SoundItemBean add = new SoundItemBean();
        // setAdd(true) marks the add tile; it is given no name or file.
        add.setAdd(true);
        SoundItemBean sound = new SoundItemBean();
        sound.setName("啪");
        sound.setFileName("啪.mp3");
        SoundAdapter adapter = new SoundAdapter();
        adapter.setNewData(new ArrayList<>(Arrays.asList(add, sound)));
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        // Measuring and laying out at exactly 1080 by 1920 makes the RecyclerView create and bind
        // its rows now. Without this, findViewHolderForAdapterPosition returns null for both
        // positions.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 1080, 1920);

        View addRow = recyclerView.findViewHolderForAdapterPosition(0).itemView;
        // Row 0 shows only the add layout.
        assertEquals(View.VISIBLE, addRow.findViewById(R.id.ll_sound_add).getVisibility());
        assertEquals(View.GONE, addRow.findViewById(R.id.ll_sound_item).getVisibility());

        View soundRow = recyclerView.findViewHolderForAdapterPosition(1).itemView;
        // Row 1 shows the opposite: only the sound layout is visible.
        assertEquals(View.GONE, soundRow.findViewById(R.id.ll_sound_add).getVisibility());
        assertEquals(View.VISIBLE, soundRow.findViewById(R.id.ll_sound_item).getVisibility());
        // "啪" is item 11 of sound_name, the name shown in the app's language.
        assertEquals(context.getResources().getStringArray(R.array.sound_name)[11],
                ((TextView) soundRow.findViewById(R.id.tv_sound)).getText().toString());
        // A non-null drawable shows that binding set the sound row's image.
        assertNotNull(((ImageView) soundRow.findViewById(R.id.iv_sound)).getDrawable());
    }
}
