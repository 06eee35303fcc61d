// Replacement for the AdventNet SNMP API: LeafSyntax, the syntax of a MIB object from jsmiparser, shown by its toString.
package com.adventnet.snmp.mibs;

import org.jsmiparser.smi.SmiVariable;

public class LeafSyntax {
  private final SmiVariable variable;

  LeafSyntax(SmiVariable variable) {
    this.variable = variable;
  }

  /** The type's name (or textual convention), with the enumeration if any. */
  @Override
  public String toString() {
    String name = variable.getTextualConvention() != null ? variable.getTextualConvention().getId()
        : variable.getPrimitiveType() == null ? variable.getType().getId()
        : variable.getPrimitiveType() == org.jsmiparser.smi.SmiPrimitiveType.ENUM ? "INTEGER"
        : variable.getPrimitiveType().name().replace('_', ' ');
    return variable.getEnumValues() == null ? name : name + " " + variable.getEnumValues();
  }
}
