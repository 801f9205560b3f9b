// Stand-in for MagicDraw's Plugin: the class a plug-in descriptor names; the host creates it, calls
// isSupported() and, only if that is true, init(); close() when the host exits.
package com.nomagic.magicdraw.plugins;

public abstract class Plugin {

	public abstract void init();

	public abstract boolean close();

	public abstract boolean isSupported();
}
