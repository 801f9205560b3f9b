package com.garratix.instaschema.b;

import com.garratix.instaschema.b.b.QueryDefinitionPrecondition;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralString;

import java.util.Arrays;
import java.util.List;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.impl.BasePatternMatch;

/**
 * Pattern-specific match representation of the com.garratix.instaschema.b.classDefinition pattern:
 * a Class with «QueryDefinition» and the LiteralString value of its patternDefinition tag.
 * 
 * @see ClassDefinitionMatcher
 * @see QueryDefinitionPrecondition
 * 
 */
@SuppressWarnings("all")
public abstract class ClassDefinitionMatch extends BasePatternMatch {
  private com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class fOwner;
  
  private LiteralString fDefinition;
  
  private static List<String> parameterNames = makeImmutableList("owner", "definition");
  
  private ClassDefinitionMatch(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pOwner, final LiteralString pDefinition) {
    this.fOwner = pOwner;
    this.fDefinition = pDefinition;
  }
  
  @Override
  public Object get(final String parameterName) {
    if ("owner".equals(parameterName)) return this.fOwner;
    if ("definition".equals(parameterName)) return this.fDefinition;
    return null;
  }
  
  public com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class getOwner() {
    return this.fOwner;
  }
  
  public LiteralString getDefinition() {
    return this.fDefinition;
  }
  
  @Override
  public boolean set(final String parameterName, final Object newValue) {
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    if ("owner".equals(parameterName) ) {
        this.fOwner = (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) newValue;
        return true;
    }
    if ("definition".equals(parameterName) ) {
        this.fDefinition = (LiteralString) newValue;
        return true;
    }
    return false;
  }
  
  @Override
  public String patternName() {
    return "com.garratix.instaschema.b.classDefinition";
  }
  
  @Override
  public List<String> parameterNames() {
    return ClassDefinitionMatch.parameterNames;
  }
  
  @Override
  public Object[] toArray() {
    return new Object[]{fOwner, fDefinition};
  }
  
  @Override
  public ClassDefinitionMatch toImmutable() {
    return isMutable() ? newMatch(fOwner, fDefinition) : this;
  }
  
  @Override
  public String prettyPrint() {
    StringBuilder result = new StringBuilder();
    result.append("\"owner\"=" + prettyPrintValue(fOwner) + ", ");
    result.append("\"definition\"=" + prettyPrintValue(fDefinition));
    return result.toString();
  }
  
  @Override
  public int hashCode() {
    return Arrays.hashCode(toArray());
  }
  
  @Override
  public boolean equals(final Object obj) {
    if (this == obj)
        return true;
    if (!(obj instanceof IPatternMatch)) {
        return false;
    }
    IPatternMatch otherSig  = (IPatternMatch) obj;
    return specification().equals(otherSig.specification()) && Arrays.deepEquals(toArray(), otherSig.toArray());
  }
  
  @Override
  public QueryDefinitionPrecondition specification() {
    return QueryDefinitionPrecondition.instance();
  }
  
  public static ClassDefinitionMatch newEmptyMatch() {
    return new Mutable(null, null);
  }
  
  public static ClassDefinitionMatch newMutableMatch(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pOwner, final LiteralString pDefinition) {
    return new Mutable(pOwner, pDefinition);
  }
  
  public static ClassDefinitionMatch newMatch(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pOwner, final LiteralString pDefinition) {
    return new Immutable(pOwner, pDefinition);
  }
  
  private static final class Mutable extends ClassDefinitionMatch {
    Mutable(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pOwner, final LiteralString pDefinition) {
      super(pOwner, pDefinition);
    }
    
    @Override
    public boolean isMutable() {
      return true;
    }
  }
  
  private static final class Immutable extends ClassDefinitionMatch {
    Immutable(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pOwner, final LiteralString pDefinition) {
      super(pOwner, pDefinition);
    }
    
    @Override
    public boolean isMutable() {
      return false;
    }
  }
}
