/*
 * Drives the city chooser started from the map screen, choosing a city from the full list after a
 * touch on the letter index, from a search, and from the current city line. openCities() taps the
 * map's address, checks the request type and opens the started intent as CityActivity. back() then
 * hands that screen's result to the map and checks the address the map shows. Each choice is
 * remembered, so the next opening shows it as the current city.
 */
package com.cydenex.material.city;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.cydenex.material.AppTest;
import com.cydenex.material.R;
import com.cydenex.material.ui.city.activity.CityActivity;
import com.cydenex.material.ui.city.activity.CityBean;
import com.cydenex.material.ui.home.activity.LocateSurroundingActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CityTest extends AppTest {

    @Test
    public void cityChosenFromListLetterSearchAndHistoryGoesBackToTheMap() {
        LocateSurroundingActivity map = open(LocateSurroundingActivity.class, new Intent());
        CityActivity city = openCities(map);
        assertEquals("选择城市", text(city, R.id.tv_title));
        assertEquals(View.GONE, city.findViewById(R.id.city_ll).getVisibility());
        ListView all = city.findViewById(R.id.total_city_lv);
        assertEquals("安庆", name(all, 0));
        View letters = city.findViewById(R.id.total_city_letters_lv);
        // The touch lands at 7.5/26 of the index height, the middle of the eighth of 26 equal
        // letter slots, so the list should jump to its first H city.
        letters.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN,
                0, letters.getHeight() * 7.5f / 26, 0));
        // The jump is checked through the first visible position rather than through a fixed
        // index.
        waitUntil("cities of H", () -> "哈尔滨".equals(name(all, all.getFirstVisiblePosition())));
        choose(city, all, all.getFirstVisiblePosition(), map, "哈尔滨");

        city = openCities(map);
        // The current city line shows the last choice.
        assertEquals("哈尔滨", text(city, R.id.city_name));
        type(city, R.id.edit, "su");
        ListView found = city.findViewById(R.id.search_city_lv);
        // Typing hides the full list in favour of the search list.
        assertEquals(View.GONE, city.findViewById(R.id.total_city_lv).getVisibility());
        // Latin input matches on pinyin, so su finds 苏州 first.
        assertEquals("苏州", name(found, 0));
        type(city, R.id.edit, "火星");
        // A search with no match shows the no-result text.
        assertEquals(View.VISIBLE, city.findViewById(R.id.no_search_result_tv).getVisibility());
        type(city, R.id.edit, "宁");
        // Chinese input matches by character, so 宁 finds 南宁 first.
        choose(city, found, 0, map, "南宁");

        city = openCities(map);
        assertEquals("南宁", text(city, R.id.city_name));
        click(city, R.id.city_name);
        back(city, map, "南宁");
    }

    private static CityActivity openCities(LocateSurroundingActivity map) {
        click(map, R.id.head_address);
        ShadowActivity.IntentForResult r = shadowOf(map).getNextStartedActivityForResult();
        // The map asks for cities with type 1; 0 would be read if the extra were missing.
        assertEquals(1, r.intent.getIntExtra("type", 0));
        return open(CityActivity.class, r.intent);
    }

    private static String name(ListView list, int position) {
        return ((CityBean) list.getItemAtPosition(position)).getName();
    }

    private static void choose(CityActivity city, ListView list, int position, LocateSurroundingActivity map, String name) {
        // No view is passed, and the position is also given as the row id.
        list.performItemClick(null, position, position);
        back(city, map, name);
    }

    /** The city screen closes with result 2 and the map shows the city it returned. */
    private static void back(Activity city, LocateSurroundingActivity map, String name) {
        assertTrue(city.isFinishing());
        assertEquals(2, shadowOf(city).getResultCode());
        // The chooser's result intent is handed to the map with receiveResult, as the map would
        // get it back.
        shadowOf(map).receiveResult(new Intent(map, CityActivity.class), 2, shadowOf(city).getResultIntent());
        assertEquals(name, text(map, R.id.address));
    }
}
