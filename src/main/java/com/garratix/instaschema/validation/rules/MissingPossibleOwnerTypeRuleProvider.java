/*
 * Assembles the event-driven validation rule named Missing_Possible_Owner_Type_Rule. Its
 * precondition is the missing-possible-owning-type specification from the manager's
 * associationRules. createRule creates the five PossibleOwnerType functions, each holding this
 * provider so they can reach the manager's query engine and project, and plugs them into the
 * manager's rule builder with the manager as action executor. apply exposes the same construction
 * as a no-argument function.
 */
package com.garratix.instaschema.validation.rules;

import org.eclipse.viatra.transformation.runtime.emf.rules.eventdriven.EventDrivenTransformationRule;
import org.eclipse.xtext.xbase.lib.Exceptions;
import org.eclipse.xtext.xbase.lib.Functions.Function0;

@SuppressWarnings("all")
class MissingPossibleOwnerTypeRuleProvider implements Function0 {
  final ViatraValidationManager context;

  MissingPossibleOwnerTypeRuleProvider(final ViatraValidationManager context) {
    this.context = context;
  }

  /**
   * Each call builds a new rule with fresh function objects; nothing is cached between calls.
   */
  public EventDrivenTransformationRule createRule() {
    try {
      final PossibleOwnerTypeConstraintFunction constraintFunction = new PossibleOwnerTypeConstraintFunction(this);
      final PossibleOwnerTypeLabelFunction labelFunction = new PossibleOwnerTypeLabelFunction(this);
      final PossibleOwnerTypeKeyFunction keyFunction = new PossibleOwnerTypeKeyFunction(this);
      final PossibleOwnerTypeElementFunction elementFunction = new PossibleOwnerTypeElementFunction(this);
      final PossibleOwnerTypeDescriptionFunction descriptionFunction = new PossibleOwnerTypeDescriptionFunction(this);
      // The chain fixes which function serves which slot: the label function supplies messages,
      // the key function supplies names, and the description function supplies detail text.
      return this.context.ruleBuilder.createBuilder().
        setName("Missing_Possible_Owner_Type_Rule").
        setPrecondition(this.context.associationRules.getMissingPossibleOwningTypeSpecification()).
        setConstraintFunction(constraintFunction).
        setActionExecutor(this.context).
        setMessageFunction(labelFunction).
        setNameFunction(keyFunction).
        setElementFunction(elementFunction).
        setDescriptionFunction(descriptionFunction).
        buildRule();
    } catch (Throwable e) {
      // sneakyThrow rethrows the caught throwable itself without wrapping it, so checked
      // exceptions from the builder reach the caller unchanged.
      throw Exceptions.sneakyThrow(e);
    }
  }

  public Object apply() {
    return createRule();
  }
}
