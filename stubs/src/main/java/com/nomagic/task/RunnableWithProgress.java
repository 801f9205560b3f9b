// Stand-in for MagicDraw's RunnableWithProgress: a task that ProgressStatusRunner runs while a progress
// dialog is shown.
package com.nomagic.task;

public interface RunnableWithProgress {

	void run(ProgressStatus progressStatus);
}
