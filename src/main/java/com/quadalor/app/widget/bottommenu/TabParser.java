/*
 * Builds bottom navigation tabs from an XML resource. parseTabs walks the pull-parser events, and
 * each tab start tag becomes a BottomNavigationItemView whose id, icon, title and two colors are
 * read from its attributes. The title and the colors accept either a resource reference or a
 * literal value, and colors fall back to defaults when absent. All other tags are skipped.
 */
package com.quadalor.app.widget.bottommenu;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.List;

/**
 * 解析底部导航的tab配置xml：
 * &lt;tabs&gt;&lt;tab id="@+id/.." icon="@drawable/.." title=".." activeColor=".." inActiveColor=".."/&gt;&lt;/tabs&gt;
 */
public class TabParser {

    private static final int DEFAULT_ACTIVE_COLOR = 0xFF3F8CFF;
    private static final int DEFAULT_INACTIVE_COLOR = 0xFF999999;

    private final Context context;
    private final int tabXmlRes;

    public TabParser(Context context, int tabXmlRes) {
        this.context = context;
        this.tabXmlRes = tabXmlRes;
    }

    public List<BottomNavigationItemView> parseTabs() {
        List<BottomNavigationItemView> tabs = new ArrayList<>();
        // Tabs come back in document order, and an XML file without tab tags gives an empty list.
        XmlResourceParser parser = context.getResources().getXml(tabXmlRes);
        try {
            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG && "tab".equals(parser.getName())) {
                    tabs.add(parseTab(parser));
                }
                eventType = parser.next();
            }
        } catch (Exception e) {
            throw new RuntimeException("底部导航配置解析失败", e);
        } finally {
            // The parser is closed in every case, including after an exception.
            parser.close();
        }
        return tabs;
    }

    private BottomNavigationItemView parseTab(XmlResourceParser parser) {
        BottomNavigationItemView item = new BottomNavigationItemView(context);
        // A null namespace matches plain unprefixed attribute names. A missing or non-reference id
        // gives 0.
        item.setItemId(parser.getAttributeResourceValue(null, "id", 0));
        item.setIconResId(parser.getAttributeResourceValue(null, "icon", 0));
        int titleRes = parser.getAttributeResourceValue(null, "title", 0);
        // A string resource reference wins. Otherwise the literal text is used, which is null when
        // the attribute is missing.
        item.setTitle(titleRes != 0 ? context.getString(titleRes) : parser.getAttributeValue(null, "title"));
        item.setActiveColor(getColor(parser, "activeColor", DEFAULT_ACTIVE_COLOR));
        item.setInActiveColor(getColor(parser, "inActiveColor", DEFAULT_INACTIVE_COLOR));
        return item;
    }

    private int getColor(XmlResourceParser parser, String name, int defaultColor) {
        // Resource references are resolved first, e.g. activeColor="@color/x" goes through
        // ContextCompat.
        int colorRes = parser.getAttributeResourceValue(null, name, 0);
        if (colorRes != 0) {
            return ContextCompat.getColor(context, colorRes);
        }
        String value = parser.getAttributeValue(null, name);
        // A literal goes through Color.parseColor, e.g. "#FF0000". A value it cannot parse throws
        // IllegalArgumentException, which surfaces from parseTabs as a RuntimeException.
        return value != null ? Color.parseColor(value) : defaultColor;
    }
}
