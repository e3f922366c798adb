/*
 * Checks the picture preview screen: the pager gets one page per URL in pic_array, tvTotal shows
 * the one-based page over the total, and the checkbox is ticked when the page in view is listed in
 * check_array. The screen opens at the position extra, and with no pictures the pager gets no
 * adapter.
 */
package com.lorridor.activity;

import android.content.Intent;

import com.lorridor.R;
import com.lorridor.TestSupport;
import com.lorridor.XsjTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(XsjTestRunner.class)
public class PreviewPicActivityTest {

    private PreviewPicActivity start(Intent intent) {
        return Robolectric.buildActivity(PreviewPicActivity.class, intent).setup().get();
    }

    /**
     * Only b.jpg is in check_array, so the checkbox is ticked exactly when the page in view shows
     * b.jpg.
     */
    private Intent pictures(int position, String... pics) {
        return TestSupport.link("xsj://preview_pic")
                .putStringArrayListExtra("pic_array", new ArrayList<>(Arrays.asList(pics)))
                .putStringArrayListExtra("check_array", new ArrayList<>(Arrays.asList("http://img.shop.example/b.jpg")))
                .putExtra("position", position);
    }

    @Test
    public void pagerCountsPagesAndChecksThePictureInView() {
        PreviewPicActivity activity = start(pictures(0, "http://img.shop.example/b.jpg",
                "http://img.shop.example/a.jpg", "http://img.shop.example/c.jpg"));
        assertEquals(3, activity.viewPager.getAdapter().getCount());
        // The counter is one-based: page index 0 of 3 shows as "1/3".
        assertEquals("1/3", activity.tvTotal.getText().toString());
        assertTrue(activity.checkBox.isChecked());

        // Page index 2 shows c.jpg, which is not in check_array, so the box clears and the counter
        // reads "3/3".
        activity.viewPager.setCurrentItem(2);
        assertEquals("3/3", activity.tvTotal.getText().toString());
        assertFalse(activity.checkBox.isChecked());

        TestSupport.click(activity.findViewById(R.id.tv_back));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void opensAtTheGivenPosition() {
        // Position 1 opens on b.jpg, the second of two pictures, so the counter reads "2/2" and
        // the box is ticked.
        PreviewPicActivity activity = start(pictures(1, "http://img.shop.example/a.jpg",
                "http://img.shop.example/b.jpg"));
        assertEquals(1, activity.viewPager.getCurrentItem());
        assertEquals("2/2", activity.tvTotal.getText().toString());
        assertTrue(activity.checkBox.isChecked());
    }

    @Test
    public void withoutPicturesTheScreenStaysEmpty() {
        // A missing picture list and an empty one both leave the pager without an adapter.
        assertNull(start(TestSupport.link("xsj://preview_pic")).viewPager.getAdapter());
        assertNull(start(pictures(0)).viewPager.getAdapter());
    }
}
