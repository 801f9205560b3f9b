/*
 * Builds ordered lists of quick-fix actions for model validation problems, with one public method
 * per kind of problem. Most methods query a VIATRA engine through matchers from
 * InstaSchemaPatternGroup4 (superclass-or-self, schema customization, possible owning types). Each
 * result is handed to a small Consumer class that appends actions to a list the method created.
 * Except for getStereotypeFixes, every list ends with a DeleteElementAction, so deleting the
 * offending element is always the last entry. Checked exceptions thrown by the matcher lookups are
 * rethrown unchecked through sneakyThrow.
 */
package com.garratix.instaschema.validation.fixes;

import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.garratix.instaschema.matches.PossibleOwningTypesMatcher;
import com.garratix.instaschema.matches.InstaSchemaPatternGroup4;
import com.garratix.instaschema.matches.SchemaCustomizationMatcher;
import com.garratix.instaschema.matches.SuperClassOrSelfMatcher;
import com.nomagic.magicdraw.core.Project;
import com.nomagic.uml2.ext.jmi.helpers.StereotypesHelper;
import com.nomagic.uml2.ext.magicdraw.auxiliaryconstructs.mdinformationflows.InformationFlow;
import com.nomagic.uml2.ext.magicdraw.classes.mddependencies.Dependency;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Association;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Classifier;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.NamedElement;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Type;
import com.nomagic.uml2.ext.magicdraw.compositestructures.mdports.Port;
import com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;
import org.eclipse.xtext.xbase.lib.Exceptions;
import org.eclipse.xtext.xbase.lib.IterableExtensions;

@SuppressWarnings("all")
public class FixFactory {
  /**
   * Collects fixes for a dependency whose supplier side is wrong. When stereotypeOrConnector is a
   * Stereotype, every supplier that is a UML Class gets one add-stereotype fix per stereotype the
   * superclass-or-self matcher returns for it. For example, two supplier classes and three
   * stereotypes give six fixes. Next, each domain stereotype on dep gets a removal fix, and
   * deleting dep comes last.
   */
  public List getSupplierFixes(final ViatraQueryEngine engine, final Dependency dep, final Type stereotypeOrConnector) {
    try {
      List _xblockexpression = null;
      {
        List fixes = Lists.newArrayList();
        // A connector, or a null argument, fails this test, so only the removal and delete fixes
        // are produced.
        if ((stereotypeOrConnector instanceof Stereotype)) {
          SuperClassOrSelfMatcher _matcher = ((SuperClassOrSelfMatcher) InstaSchemaPatternGroup4.getInstance().getSuperClassOrSelfMatcher(engine));
          // The matcher can return classifiers that are not stereotypes; the filter below keeps
          // only Stereotype instances.
          Set<Classifier> _classifiersOfSuperClass = _matcher.getAllValuesOfclass(((Classifier) stereotypeOrConnector));
          Iterable<Stereotype> _filter = Iterables.<Stereotype>filter(_classifiersOfSuperClass, Stereotype.class);
          final Iterable<Stereotype> stereotypesForSupplier = _filter;
          Iterable<NamedElement> _supplier = dep.getSupplier();
          // Only suppliers that are UML Classes get endpoint fixes; any other named supplier is
          // skipped.
          Iterable<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class> _filter_1 = Iterables.<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class>filter(_supplier, com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class.class);
          SupplierClassConsumer _supplierClassConsumer = new SupplierClassConsumer(this, fixes, stereotypesForSupplier);
          // Guava's filter returns a live view, so the stereotype set is filtered again for each
          // supplier class.
          _filter_1.forEach(_supplierClassConsumer);
        }
        SchemaCustomizationMatcher _matcher_1 = ((SchemaCustomizationMatcher) InstaSchemaPatternGroup4.getInstance().getSchemaCustomizationMatcher(engine));
        // Passing null for the three instance parameters leaves them unbound, so every domain
        // stereotype matched for dep is returned.
        Set<Stereotype> _domainStereotypesFor = _matcher_1.getAllValuesOfdomainStereotype(dep, (InstanceSpecification) null, (InstanceSpecification) null, (InstanceSpecification) null);
        SupplierDependencyConsumer _supplierDependencyConsumer = new SupplierDependencyConsumer(this, dep, fixes);
        _domainStereotypesFor.forEach(_supplierDependencyConsumer);
        // The delete fix is added after all less destructive fixes, keeping it last in the list.
        fixes.add(new DeleteElementAction(dep));
        _xblockexpression = fixes;
      }
      return _xblockexpression;
    } catch (Throwable _e) {
      // sneakyThrow rethrows the original throwable unchanged, without wrapping it or declaring
      // it.
      throw Exceptions.sneakyThrow(_e);
    }
  }
  
  /**
   * Mirrors getSupplierFixes for the client side of the dependency, using the Client consumers.
   * The fix order is the same: endpoint stereotype fixes, then domain stereotype removals, then
   * deleting dep.
   */
  public List getClientFixes(final ViatraQueryEngine engine, final Dependency dep, final Type stereotypeOrConnector) {
    try {
      List _xblockexpression = null;
      {
        List fixes = Lists.newArrayList();
        if ((stereotypeOrConnector instanceof Stereotype)) {
          SuperClassOrSelfMatcher _matcher = ((SuperClassOrSelfMatcher) InstaSchemaPatternGroup4.getInstance().getSuperClassOrSelfMatcher(engine));
          Set<Classifier> _classifiersOfSuperClass = _matcher.getAllValuesOfclass(((Classifier) stereotypeOrConnector));
          Iterable<Stereotype> _filter = Iterables.<Stereotype>filter(_classifiersOfSuperClass, Stereotype.class);
          final Iterable<Stereotype> stereotypesForClient = _filter;
          Iterable<NamedElement> _client = dep.getClient();
          // Clients that are not UML Classes get no endpoint fixes.
          Iterable<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class> _filter_1 = Iterables.<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class>filter(_client, com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class.class);
          ClientClassConsumer _clientClassConsumer = new ClientClassConsumer(this, fixes, stereotypesForClient);
          _filter_1.forEach(_clientClassConsumer);
        }
        SchemaCustomizationMatcher _matcher_1 = ((SchemaCustomizationMatcher) InstaSchemaPatternGroup4.getInstance().getSchemaCustomizationMatcher(engine));
        Set<Stereotype> _domainStereotypesFor = _matcher_1.getAllValuesOfdomainStereotype(dep, (InstanceSpecification) null, (InstanceSpecification) null, (InstanceSpecification) null);
        ClientDependencyConsumer _clientDependencyConsumer = new ClientDependencyConsumer(this, dep, fixes);
        _domainStereotypesFor.forEach(_clientDependencyConsumer);
        fixes.add(new DeleteElementAction(dep));
        _xblockexpression = fixes;
      }
      return _xblockexpression;
    } catch (Throwable _e) {
      throw Exceptions.sneakyThrow(_e);
    }
  }
  
  /**
   * Gathers fixes for a property of owner that needs a tag value; note that the parameter named
   * classifier is the Property. Each domain stereotype of owner goes to a ValueStereotypeConsumer,
   * which adds at most one value fix and then a removal fix. Deleting owner comes last.
   */
  public ArrayList getPropertyFixes(final ViatraQueryEngine engine, final Classifier owner, final Property classifier) {
    try {
      ArrayList _xblockexpression = null;
      {
        SchemaCustomizationMatcher _matcher = ((SchemaCustomizationMatcher) InstaSchemaPatternGroup4.getInstance().getSchemaCustomizationMatcher(engine));
        final Set<Stereotype> allStereotypes = _matcher.getAllValuesOfdomainStereotype(owner, (InstanceSpecification) null, (InstanceSpecification) null, (InstanceSpecification) null);
        final ArrayList propertyFixes = Lists.newArrayList();
        // The type is read once and shared across all stereotypes. An untyped property yields null
        // here, which sends ValueStereotypeConsumer to its selection-fix branch.
        final Type type = classifier.getType();
        ValueStereotypeConsumer _valueStereotypeConsumer = new ValueStereotypeConsumer(this, engine, owner, type, classifier, propertyFixes);
        allStereotypes.forEach(_valueStereotypeConsumer);
        propertyFixes.add(new DeleteElementAction(owner));
        _xblockexpression = propertyFixes;
      }
      return _xblockexpression;
    } catch (Throwable _e) {
      throw Exceptions.sneakyThrow(_e);
    }
  }
  
  /**
   * Builds fixes for a misplaced element edge. Every stereotype among the possible owning types
   * for path yields move fixes toward the siblings of edge that carry it. After those come
   * removals of the domain stereotypes of edge, then deleting edge.
   */
  public ArrayList getElementFixes(final ViatraQueryEngine engine, final NamedElement edge, final NamedElement stereotype, final InstanceSpecification path) {
    try {
      ArrayList _xblockexpression = null;
      {
        final ArrayList elementFixes = Lists.newArrayList();
        PossibleOwningTypesMatcher _matcher = ((PossibleOwningTypesMatcher) InstaSchemaPatternGroup4.getInstance().getPossibleOwningTypesMatcher(engine));
        // The result set is untyped; the Stereotype filter drops any other possible types.
        Set<?> _allElementValues = _matcher.getAllValuesOfpossibleType(path);
        Iterable<Stereotype> _filter = Iterables.<Stereotype>filter(_allElementValues, Stereotype.class);
        OwnedStereotypeConsumer _ownedStereotypeConsumer = new OwnedStereotypeConsumer(this, edge, elementFixes);
        // All move fixes are added before the stereotype removals, which fixes their order in the
        // returned list.
        _filter.forEach(_ownedStereotypeConsumer);
        SchemaCustomizationMatcher _matcher_1 = ((SchemaCustomizationMatcher) InstaSchemaPatternGroup4.getInstance().getSchemaCustomizationMatcher(engine));
        Set<Stereotype> _domainStereotypesFor = _matcher_1.getAllValuesOfdomainStereotype(edge, (InstanceSpecification) null, (InstanceSpecification) null, (InstanceSpecification) null);
        ElementStereotypeConsumer _elementStereotypeConsumer = new ElementStereotypeConsumer(this, edge, elementFixes);
        _domainStereotypesFor.forEach(_elementStereotypeConsumer);
        elementFixes.add(new DeleteElementAction(edge));
        _xblockexpression = elementFixes;
      }
      return _xblockexpression;
    } catch (Throwable _e) {
      throw Exceptions.sneakyThrow(_e);
    }
  }
  
  /**
   * Needs no engine and always returns exactly two fixes: set the property's multiplicity, then
   * delete owner. The bound literals are stored in the action and read only when the action runs.
   */
  public ArrayList getMultiplicityFixes(final Element owner, final Property property, final LiteralUnlimitedNatural lowerBound, final LiteralUnlimitedNatural upperBound) {
    ArrayList _xblockexpression = null;
    {
      final ArrayList multiplicityFixes = Lists.newArrayList();
      multiplicityFixes.add(new SetMultiplicityAction(property, lowerBound, upperBound));
      multiplicityFixes.add(new DeleteElementAction(owner));
      _xblockexpression = multiplicityFixes;
    }
    return _xblockexpression;
  }
  
  /**
   * Returns a new, empty list on every call.
   */
  public ArrayList getStereotypeFixes(final Stereotype stereotype, final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class clazz) {
    ArrayList _xblockexpression = null;
    {
      final ArrayList stereotypeFixes = Lists.newArrayList();
      _xblockexpression = stereotypeFixes;
    }
    return _xblockexpression;
  }
  
  /**
   * Builds fixes for an association whose two ends have types missing the stereotypes expected for
   * them. Each check is crossed: stereotypes from sterotype1 are checked against the type of the
   * second end, and stereotypes from sterotype2 against the first. When the type carries none of
   * them, one add-stereotype fix is added per stereotype. Removal of the association's domain
   * stereotypes follows, then deleting assoc.
   */
  public List getAssociationFixes(final ViatraQueryEngine engine, final Association assoc, final Stereotype sterotype1, final Stereotype sterotype2) {
    try {
      List _xblockexpression = null;
      {
        final List associationFixes = Lists.newArrayList();
        SchemaCustomizationMatcher _matcher = ((SchemaCustomizationMatcher) InstaSchemaPatternGroup4.getInstance().getSchemaCustomizationMatcher(engine));
        final Set<Stereotype> allStereotypes = _matcher.getAllValuesOfdomainStereotype(assoc, (InstanceSpecification) null, (InstanceSpecification) null, (InstanceSpecification) null);
        List<Property> _memberEnd = assoc.getMemberEnd();
        // Assumes at least two member ends; an association with fewer throws
        // IndexOutOfBoundsException from get.
        final Property property1 = _memberEnd.get(0);
        List<Property> _memberEnd_1 = assoc.getMemberEnd();
        final Property property2 = _memberEnd_1.get(1);
        SuperClassOrSelfMatcher _matcher_1 = ((SuperClassOrSelfMatcher) InstaSchemaPatternGroup4.getInstance().getSuperClassOrSelfMatcher(engine));
        Set<Classifier> _classifiersOfSuperClass = _matcher_1.getAllValuesOfclass(sterotype1);
        final Iterable<Stereotype> assocStereotypes1 = Iterables.<Stereotype>filter(_classifiersOfSuperClass, Stereotype.class);
        SuperClassOrSelfMatcher _matcher_2 = ((SuperClassOrSelfMatcher) InstaSchemaPatternGroup4.getInstance().getSuperClassOrSelfMatcher(engine));
        Set<Classifier> _classifiersOfSuperClass_1 = _matcher_2.getAllValuesOfclass(sterotype2);
        final Iterable<Stereotype> assocStereotypes2 = Iterables.<Stereotype>filter(_classifiersOfSuperClass_1, Stereotype.class);
        final Type type2 = property2.getType();
        final Type type1 = property1.getType();
        // Example: if the set from sterotype1 is {S1, S1a} and type2 carries S1a, no fix is added;
        // if type2 carries neither, two AddStereotypeToClass fixes are added for property2's type.
        boolean _hasAnyStereotype = this.hasAnyStereotype(type2, assocStereotypes1);
        boolean _not = (!_hasAnyStereotype);
        if (_not) {
          PropertyTypeConsumer _propertyTypeConsumer = new PropertyTypeConsumer(this, property2, associationFixes);
          assocStereotypes1.forEach(_propertyTypeConsumer);
        }
        // This is the same test, reversed: the first end's type is checked against the set from
        // sterotype2.
        boolean _hasAnyStereotype_1 = this.hasAnyStereotype(type1, assocStereotypes2);
        boolean _not_1 = (!_hasAnyStereotype_1);
        if (_not_1) {
          ReversePropertyTypeConsumer _reversePropertyTypeConsumer = new ReversePropertyTypeConsumer(this, property1, associationFixes);
          assocStereotypes2.forEach(_reversePropertyTypeConsumer);
        }
        AssociationStereotypeConsumer _associationStereotypeConsumer = new AssociationStereotypeConsumer(this, assoc, associationFixes);
        allStereotypes.forEach(_associationStereotypeConsumer);
        associationFixes.add(new DeleteElementAction(assoc));
        _xblockexpression = associationFixes;
      }
      return _xblockexpression;
    } catch (Throwable _e) {
      throw Exceptions.sneakyThrow(_e);
    }
  }
  
  /**
   * Offers fixes for an information flow. It takes the first Port among the flow's sources and
   * asks the matcher for the superclasses of that port's type. Each superclass becomes an
   * AddFlowPropertyAction on owner within project p, and deleting the flow comes last.
   */
  public List getInformationFlowFixes(final ViatraQueryEngine engine, final InformationFlow infoFlow, final Classifier owner, final Project p) {
    try {
      List _xblockexpression = null;
      {
        final List informationFlowFixes = Lists.newArrayList();
        Iterable<NamedElement> _informationSource = infoFlow.getInformationSource();
        Iterable<Port> _filter = Iterables.<Port>filter(_informationSource, Port.class);
        // head returns null when no source is a Port, so at least one Port source is a
        // precondition for the call to getType below.
        final Port source = IterableExtensions.<Port>head(_filter);
        final Type type = source.getType();
        SuperClassOrSelfMatcher _matcher = ((SuperClassOrSelfMatcher) InstaSchemaPatternGroup4.getInstance().getSuperClassOrSelfMatcher(engine));
        // Unlike the other methods, this queries the superClass parameter, and the port's type
        // must be a Classifier for the cast to succeed.
        Set<Classifier> _superClassesOfClassifier = _matcher.getAllValuesOfsuperClass(((Classifier) type));
        ClassifierConsumer _classifierConsumer = new ClassifierConsumer(this, owner, p, informationFlowFixes);
        _superClassesOfClassifier.forEach(_classifierConsumer);
        informationFlowFixes.add(new DeleteElementAction(infoFlow));
        _xblockexpression = informationFlowFixes;
      }
      return _xblockexpression;
    } catch (Throwable _e) {
      throw Exceptions.sneakyThrow(_e);
    }
  }
  
  /**
   * Stops at the first stereotype applied to p and returns true; an empty iterable returns false.
   */
  private boolean hasAnyStereotype(final Element p, final Iterable<Stereotype> stereotypes) {
    for (final Stereotype stereotype : stereotypes) {
      boolean _hasStereotype = StereotypesHelper.hasStereotype(p, stereotype);
      if (_hasStereotype) {
        return true;
      }
    }
    return false;
  }
}
