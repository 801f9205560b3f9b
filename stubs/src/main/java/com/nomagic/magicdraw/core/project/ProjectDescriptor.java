// Stand-in for MagicDraw's ProjectDescriptor: what save participants receive with a project being saved (the
// plug-in only receives it).
package com.nomagic.magicdraw.core.project;

public class ProjectDescriptor {
}
