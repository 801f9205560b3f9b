/*
 * Stand-in for VIATRA's BaseGeneratedEMFPQuery: base of the generated PQuery classes. Looks EMF
 * classifiers and features up by package nsURI in the EMF package registry (loading the MagicDraw
 * UML package class first if its nsURI is not registered yet).
 */
package org.eclipse.viatra.query.runtime.api.impl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.viatra.query.runtime.exception.ViatraQueryException;
import org.eclipse.viatra.query.runtime.matchers.backend.QueryEvaluationHint;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PQuery;

/**
 * Resolves classifiers and features by nsURI in the global EPackage registry and throws
 * ViatraQueryException when the package, classifier or feature is missing; for one fixed nsURI, an
 * unregistered package is looked up again after the named class is loaded.
 */
public abstract class BaseGeneratedEMFPQuery extends PQuery {
	private static final String UML_NS_URI = "http://www.nomagic.com/magicdraw/UML/2.5.0";
	private static final String UML_PACKAGE_CLASS = "com.nomagic.uml2.ext.magicdraw.metadata.UMLPackage";

	protected BaseGeneratedEMFPQuery() {
	}

	/**
	 * Empty in this stub, so the hints are dropped; VIATRA's query keeps them as its evaluation
	 * hints.
	 */
	protected void setEvaluationHints(QueryEvaluationHint hints) {
	}

	protected ViatraQueryException processDependencyException(ViatraQueryException ex) {
		return new ViatraQueryException("Failed to initialize " + getFullyQualifiedName() + ": " + ex.getMessage(),
				"Dependency error", ex);
	}

	protected EClassifier getClassifierLiteral(String packageUri, String classifierName) {
		EClassifier classifier = lookUpPackage(packageUri).getEClassifier(classifierName);
		if (classifier == null) {
			throw new ViatraQueryException("Classifier " + classifierName + " not found in EPackage " + packageUri,
					"Classifier not found");
		}
		return classifier;
	}

	/** As getClassifierLiteral, but null instead of an exception. */
	protected EClassifier getClassifierLiteralSafe(String packageUri, String classifierName) {
		try {
			return getClassifierLiteral(packageUri, classifierName);
		} catch (ViatraQueryException e) {
			return null;
		}
	}

	protected EStructuralFeature getFeatureLiteral(String packageUri, String className, String featureName) {
		EClassifier classifier = getClassifierLiteral(packageUri, className);
		EStructuralFeature feature = classifier instanceof EClass ? ((EClass) classifier).getEStructuralFeature(featureName) : null;
		if (feature == null) {
			throw new ViatraQueryException("Feature " + featureName + " not found in EClass " + className, "Feature not found");
		}
		return feature;
	}

	private static EPackage lookUpPackage(String packageUri) {
		EPackage ePackage = EPackage.Registry.INSTANCE.getEPackage(packageUri);
		if (ePackage == null && UML_NS_URI.equals(packageUri)) {
			try {
				Class.forName(UML_PACKAGE_CLASS);
			} catch (ClassNotFoundException e) {
				// not on the class path: reported below
			}
			ePackage = EPackage.Registry.INSTANCE.getEPackage(packageUri);
		}
		if (ePackage == null) {
			throw new ViatraQueryException("EPackage " + packageUri + " is not registered", "EPackage not found");
		}
		return ePackage;
	}
}
