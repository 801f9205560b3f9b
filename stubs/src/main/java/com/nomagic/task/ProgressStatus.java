// Stand-in for MagicDraw's ProgressStatus: the progress handle a RunnableWithProgress receives from
// ProgressStatusRunner (the plug-in only receives it).
package com.nomagic.task;

public interface ProgressStatus {
}
