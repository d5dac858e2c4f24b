// Stand-in for the MagicIndicator fork's tab-click listener (obfuscated name net.lucode.hackware.magicindicator.b.c).
package net.lucode.hackware.magicindicator.b;

public interface c_2 {
    void onTabClick(int index);
}
