// Stand-in for Fragmentation 1.3 (me.yokeyword.fragmentation): only the type; a SupportFragment does its own work.
package me.yokeyword.fragmentation;

public class SupportFragmentDelegate {
    private final ISupportFragment mSupport;

    public SupportFragmentDelegate(ISupportFragment support) {
        mSupport = support;
    }
}
