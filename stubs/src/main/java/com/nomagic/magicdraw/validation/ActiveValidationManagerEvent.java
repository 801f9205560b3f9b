// Stand-in for MagicDraw's ActiveValidationManagerEvent: what listeners receive when a project's active validation
// results changed (the plug-in only receives it).
package com.nomagic.magicdraw.validation;

public class ActiveValidationManagerEvent {
}
