// Stand-in for MagicDraw's ProjectDescriptor: names the file a project is saved to (given to save participants).
package com.nomagic.magicdraw.core.project;

import java.io.File;

public class ProjectDescriptor {

	private final File file;

	public ProjectDescriptor(File file) {
		this.file = file;
	}

	public File getFile() {
		return file;
	}
}
