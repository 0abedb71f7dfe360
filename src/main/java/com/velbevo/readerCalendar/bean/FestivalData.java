/*
 * Container for festival data: one string R and three maps L, W and S, each from a string key to a
 * list of FestivalDitail entries. The accessors store and return the map references as given, so a
 * change through a returned map is seen by every holder; unset maps are null.
 */
package com.velbevo.readerCalendar.bean;

import java.util.List;
import java.util.Map;

public class FestivalData {
    private String R;
    private Map<String, List<FestivalDitail>> L;
    private Map<String, List<FestivalDitail>> W;
    private Map<String, List<FestivalDitail>> S;

    public void setL(Map<String, List<FestivalDitail>> map) {
        L = map;
    }

    public Map<String, List<FestivalDitail>> getL() {
        return L;
    }

    public Map<String, List<FestivalDitail>> getS() {
        return S;
    }

    public Map<String, List<FestivalDitail>> getW() {
        return W;
    }

    public String getR() {
        return R;
    }

    public void setR(String s) {
        R = s;
    }

    public void setS(Map<String, List<FestivalDitail>> map) {
        S = map;
    }

    public void setW(Map<String, List<FestivalDitail>> map) {
        W = map;
    }
}
