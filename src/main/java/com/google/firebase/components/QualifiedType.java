package com.google.firebase.components;

/**
 * Lookup key pairing a qualifier class with a type; two keys are equal only when both match.
 * It does the work of Firebase's Qualified.
 */
public final class QualifiedType {

  // Stands for the absence of a qualifier.
  private @interface Unqualified {
  }

  public final Class qualifier;
  public final Class type;

  public QualifiedType(Class qualifier, Class type) {
    this.qualifier = qualifier;
    this.type = type;
  }

  // Key for a type without a qualifier.
  public static QualifiedType unqualified(Class type) {
    return new QualifiedType(Unqualified.class, type);
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    QualifiedType that = (QualifiedType) obj;
    if (this.type.equals(that.type)) {
      return this.qualifier.equals(that.qualifier);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Hashes both fields, staying consistent with equals.
    return (this.type.hashCode() * 31) + this.qualifier.hashCode();
  }

  @Override
  public String toString() {
    Class type = this.type;
    Class qualifier = this.qualifier;
    // Unqualified keys print just the type name; qualified ones get an @qualifier prefix.
    if (qualifier == Unqualified.class) {
      return type.getName();
    }
    return "@" + qualifier.getName() + " " + type.getName();
  }
}
