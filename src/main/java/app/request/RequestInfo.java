/*
 * Read-only contract describing one request: its source, URL, MIME type, body bytes, geometry such
 * as bounds, corners, rotation and width, plus headers, format, tag, options and the objects from
 * getCallback and getListener.
 */
package app.request;

import A0.p_2;

import H2.c_2;

import android.graphics.Point;
import android.graphics.Rect;

import r3.b_2;
import r3.d_2;
import r3.e_2;

public interface RequestInfo {
    public e_2 getSource();
    public i1.c_2 getUrl();
    public String getMimeType();
    public byte[] getBody();
    public Rect getBounds();
    public c_2 getSize();
    public d_2 getMode();
    public Point[] getCorners();
    public int getRotation();
    public b_2 getCallback();

    public p_2 getOptions();

    public int getWidth();
    public i1.p_2 getHeaders();
    public r3.c_2 getFormat();
    public String getTag();
    public c_2 getListener();
}
