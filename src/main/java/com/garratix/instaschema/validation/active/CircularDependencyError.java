/*
 * Flags every Dependency among the passed elements whose target leads back to its source along
 * client dependencies, including one whose source and target are the same element. Each check is a
 * depth-first walk with its own visited list and stack, stepping through
 * findUnvisitedClientTarget. createAnnotation then turns each flagged dependency into a plain
 * annotation.
 */
package com.garratix.instaschema.validation.active;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;
import com.nomagic.magicdraw.annotation.Annotation;
import com.nomagic.magicdraw.validation.DefaultValidationRuleImpl;
import com.nomagic.uml2.ext.jmi.smartlistener.SmartListenerConfig;
import com.nomagic.uml2.ext.magicdraw.classes.mddependencies.Dependency;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Constraint;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.NamedElement;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;
import java.util.stream.Collectors;

@SuppressWarnings("all")
public class CircularDependencyError extends DefaultValidationRuleImpl {
  @Override
  public Map getListenerConfigurations() {
    final Map listenerConfigurations = new HashMap();
    Collection nestedListeners = new ArrayList();
    final SmartListenerConfig smartListenerConfig = new SmartListenerConfig();
    smartListenerConfig.listenTo("client");
    // Besides the dependency's own client, the clientDependency of its supplier is watched. The
    // same config is nested under that property, so the watch repeats along further supplier and
    // clientDependency links.
    smartListenerConfig.listenToNested("supplier").listenTo("clientDependency", smartListenerConfig);
    nestedListeners.add(smartListenerConfig);
    listenerConfigurations.put(Dependency.class, nestedListeners);
    return listenerConfigurations;
  }

  @Override
  public Collection getInvalidElements(final Constraint rule, final Collection elements) {
    Collection invalidElements = Sets.<Element>newHashSet();
    // Non-Dependency elements are dropped, so only dependencies in the given collection are
    // checked.
    List<Dependency> dependencies = (List<Dependency>) (List) elements.stream().filter(Dependency.class::isInstance).map(Dependency.class::cast).collect(Collectors.toList());
    for (final Dependency dependency : dependencies) {
      {
        // findFirst().get() throws NoSuchElementException when a dependency has no NamedElement
        // source or target, ending the whole check.
        final NamedElement source = dependency.getSource().stream().filter(NamedElement.class::isInstance).map(NamedElement.class::cast).findFirst().get();
        final NamedElement target = dependency.getTarget().stream().filter(NamedElement.class::isInstance).map(NamedElement.class::cast).findFirst().get();
        if (source.equals(target)) {
          invalidElements.add(dependency);
          continue;
        }
        // visited never holds the starting target, but every element pushed after it is added to
        // visited first. The stack therefore takes at most one push per distinct reachable
        // element, and the loop ends.
        final List<NamedElement> visited = Lists.<NamedElement>newArrayList();
        final Stack<NamedElement> stack = new Stack<NamedElement>();
        stack.push(target);
        // depth-first walk along client dependencies, looking for a path back to the source
        while ((!stack.isEmpty())) {
          {
            final NamedElement next = this.findUnvisitedClientTarget(stack.peek(), visited);
            if ((next != null)) {
              // Example: with a dependency from A to B, B depending on C and C depending on A, the
              // stack goes [B], then [B, C]. C then yields A, the source, so the dependency is
              // flagged.
              if (next.equals(source)) {
                invalidElements.add(dependency);
                break;
              }
              visited.add(next);
              stack.push(next);
            } else {
              // The top element has no unvisited targets left, so the walk backtracks; an empty
              // stack means no path leads back to the source.
              stack.pop();
            }
          }
        }
      }
    }
    return invalidElements;
  }

  @Override
  protected Annotation createAnnotation(final Element element, final Constraint rule) {
    return new Annotation(element, rule);
  }

  /**
   * Gathers the NamedElement targets of each client dependency of newNode that are not in
   * visitedNodes, and returns the first of them, or null when none remain.
   */
  private NamedElement findUnvisitedClientTarget(final NamedElement newNode, final List<NamedElement> visitedNodes) {
    final Collection<Dependency> dependencys = newNode.getClientDependency();
    final List<NamedElement> targets = Lists.<NamedElement>newArrayList();
    for (final Dependency dependency : dependencys) {
      // visitedNodes is a List, so each contains check scans it linearly.
      List<NamedElement> unvisitedTargets = dependency.getTarget().stream().filter(NamedElement.class::isInstance).filter(n -> !visitedNodes.contains(n)).map(NamedElement.class::cast).collect(Collectors.toList());
      targets.addAll(unvisitedTargets);
    }
    boolean empty = targets.isEmpty();
    boolean notEmpty = (!empty);
    if (notEmpty) {
      return targets.get(0);
    }
    return null;
  }
}
