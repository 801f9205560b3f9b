// Stand-in support for MagicDraw's project files (no counterpart class in MagicDraw): a project is an
// XMI file of the UML stand-in package (UMLPackage) whose root is a Model. Loads a project file into a
// ResourceSet together with the standard profile data (UML_Standard_Profile.xmi, shipped beside this
// class) and every profile file given; creates an empty project model; saves a project back.
// Profile files are mounted under the logical URI pathmap://MD_PROFILES/<file name>, so elements of a
// project refer to stereotypes of a profile as href="pathmap://MD_PROFILES/<file name>#<xmi:id>",
// wherever the profile file lies. Every object gets an xmi:id (kept from the file or generated).
package com.nomagic.uml2.stub;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EFactory;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.XMLHelper;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xmi.impl.XMIHelperImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;

import com.nomagic.uml2.ext.magicdraw.auxiliaryconstructs.mdmodels.Model;
import com.nomagic.uml2.ext.magicdraw.metadata.UMLFactory;
import com.nomagic.uml2.ext.magicdraw.metadata.UMLPackage;

public final class ModelFiles {

	/** Logical folder of mounted profile files. */
	public static final String PROFILES_URI = "pathmap://MD_PROFILES/";

	/** File name of the standard profile data. */
	public static final String STANDARD_PROFILE = "UML_Standard_Profile.xmi";

	private ModelFiles() {
	}

	/**
	 * XMI resources that give every object an xmi:id. A reference to another file whose type is
	 * abstract (e.g. classifier href="...") needs no xsi:type: its proxy is made of a concrete subtype
	 * and replaced by the real object when resolved.
	 */
	private static class UMLResourceFactory extends XMIResourceFactoryImpl {
		@Override
		public Resource createResource(URI uri) {
			XMIResourceImpl r = new XMIResourceImpl(uri) {
				@Override
				protected boolean useUUIDs() {
					return true;
				}

				@Override
				protected XMLHelper createXMLHelper() {
					return new XMIHelperImpl(this) {
						@Override
						public EObject createObject(EFactory factory, EClassifier type) {
							return super.createObject(factory, concrete(type));
						}
					};
				}
			};
			r.setEncoding("UTF-8");
			return r;
		}
	}

	private static EClassifier concrete(EClassifier type) {
		if (type instanceof EClass && ((EClass) type).isAbstract() && type.getEPackage() == UMLPackage.eINSTANCE) {
			for (EClassifier c : UMLPackage.eINSTANCE.getEClassifiers()) {
				if (c instanceof EClass && !((EClass) c).isAbstract() && ((EClass) type).isSuperTypeOf((EClass) c)) {
					return c;
				}
			}
		}
		return type;
	}

	/** A ResourceSet for UML model files, with the standard profile data mounted and loaded. */
	public static ResourceSet createResourceSet() {
		UMLPackage.eINSTANCE.getNsURI();
		ResourceSet rs = new ResourceSetImpl();
		rs.getPackageRegistry().put(UMLPackage.eNS_URI, UMLPackage.eINSTANCE);
		rs.getResourceFactoryRegistry().getExtensionToFactoryMap().put(Resource.Factory.Registry.DEFAULT_EXTENSION,
				new UMLResourceFactory());
		URL standard = ModelFiles.class.getResource(STANDARD_PROFILE);
		if (standard == null) {
			throw new IllegalStateException("standard profile data " + STANDARD_PROFILE + " not on the class path");
		}
		loadProfile(rs, standard);
		return rs;
	}

	/**
	 * Mounts a profile file (a File, java.net.URL, java.net.URI or EMF URI) under
	 * pathmap://MD_PROFILES/<its file name> and loads it.
	 */
	public static Resource loadProfile(ResourceSet rs, Object profile) {
		URI actual = toURI(profile);
		URI logical = URI.createURI(PROFILES_URI + actual.lastSegment());
		rs.getURIConverter().getURIMap().put(logical, actual);
		return rs.getResource(logical, true);
	}

	/** Loads a project file with the standard profile data and the given profile files. */
	public static Resource loadProject(File projectFile, Collection<?> profiles) {
		ResourceSet rs = createResourceSet();
		for (Object p : profiles) {
			loadProfile(rs, p);
		}
		return rs.getResource(toURI(projectFile), true);
	}

	/**
	 * A new project (not yet saved; file may be null) holding an empty Model named "Model", in a
	 * ResourceSet with the standard profile data and the given profile files.
	 */
	public static Resource createProject(File file, Collection<?> profiles) {
		ResourceSet rs = createResourceSet();
		for (Object p : profiles) {
			loadProfile(rs, p);
		}
		URI uri = file != null ? toURI(file) : URI.createURI("project.xmi");
		Resource r = rs.createResource(uri);
		Model model = UMLFactory.create("Model");
		model.setName("Model");
		r.getContents().add(model);
		return r;
	}

	/** The project's Model (the first root object that is a Model). */
	public static Model getModel(Resource project) {
		for (EObject o : project.getContents()) {
			if (o instanceof Model) {
				return (Model) o;
			}
		}
		return null;
	}

	/** Saves the project to its file. */
	public static void save(Resource project) {
		try {
			Map<Object, Object> options = new HashMap<>();
			options.put(XMLResource.OPTION_ENCODING, "UTF-8");
			project.save(options);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** Saves the project to the given file (which becomes its file). */
	public static void save(Resource project, File file) {
		project.setURI(toURI(file));
		save(project);
	}

	private static URI toURI(Object o) {
		if (o instanceof URI) {
			return (URI) o;
		}
		if (o instanceof File) {
			return URI.createFileURI(((File) o).getAbsolutePath());
		}
		if (o instanceof URL) {
			try {
				return URI.createURI(((URL) o).toURI().toString());
			} catch (URISyntaxException e) {
				return URI.createURI(o.toString());
			}
		}
		if (o instanceof java.net.URI) {
			return URI.createURI(o.toString());
		}
		if (o instanceof String) {
			return toURI(new File((String) o));
		}
		throw new IllegalArgumentException("not a file or URI: " + o);
	}
}
