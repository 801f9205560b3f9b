// Stand-in for MagicDraw's ActiveValidationManagerListener: told when the host renews a project's active
// validation results (a validation run starts) and when it has rebuilt them (the run's results are in).
package com.nomagic.magicdraw.validation;

public interface ActiveValidationManagerListener {

	void renewed();

	void validationResultsChanged(ActiveValidationManagerEvent event);
}
