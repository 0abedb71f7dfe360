/*
 * Holds a title, a description text and an int image value, each set once through the
 * package-private constructor.
 */
package com.velbevo.readerCalendar;

public class RWContact {

    final String tittle;
    final String dis;
    final int profileImage;

    RWContact(String tittle, String dis, int profileImage) {
        this.tittle = tittle;
        this.dis = dis;
        this.profileImage = profileImage;
    }

}
