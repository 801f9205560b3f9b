// Stand-in for MagicDraw's LicensedPlugin: a plug-in with an end-user licence text.
package com.nomagic.magicdraw.plugins;

public interface LicensedPlugin {

	String getEULA();
}
