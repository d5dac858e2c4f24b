// Stand-in for Fragmentation 1.3 (me.yokeyword.fragmentation): only the type; this stand-in has no extra transactions.
package me.yokeyword.fragmentation;

public abstract class ExtraTransaction {
}
