/*
 * Part of the stand-in for VIATRA's pattern language (see PatternParsingUtil): reads pattern
 * text and turns every pattern into a ParsedPQuery whose bodies are built from the pattern's
 * constraints, the way the generated query classes build theirs. Types and features are looked
 * up by name in the EPackages the text imports (EPackage.Registry); pattern calls are resolved
 * among the patterns of the same text. Each syntax or name error becomes a problem (line and
 * message) of the pattern it occurs in; problems outside any pattern go to every pattern.
 */
package org.eclipse.viatra.query.patternlanguage.emf.util;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.viatra.query.runtime.emf.types.EClassTransitiveInstancesKey;
import org.eclipse.viatra.query.runtime.emf.types.EDataTypeInSlotsKey;
import org.eclipse.viatra.query.runtime.emf.types.EStructuralFeatureInstancesKey;
import org.eclipse.viatra.query.runtime.matchers.context.IInputKey;
import org.eclipse.viatra.query.runtime.matchers.psystem.PBody;
import org.eclipse.viatra.query.runtime.matchers.psystem.PVariable;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.Equality;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.Inequality;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.NegativePatternCall;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.PatternMatchCounter;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.ConstantValue;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.PositivePatternCall;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.TypeConstraint;
import org.eclipse.viatra.query.runtime.matchers.tuple.FlatTuple;

final class PatternParser {

	/** A problem found in the text: its line and message. */
	static final class Problem {
		final int line;
		final String message;

		Problem(int line, String message) {
			this.line = line;
			this.message = message;
		}

		@Override
		public String toString() {
			return "line " + line + ": " + message;
		}
	}

	private static final class SyntaxError extends Exception {
		private static final long serialVersionUID = 1L;
		final int line;

		SyntaxError(int line, String message) {
			super(message);
			this.line = line;
		}
	}

	// ---------------------------------------------------------------- lexer

	private enum Kind {
		IDENT, STRING, NUMBER, SYMBOL, END
	}

	private static final class Token {
		final Kind kind;
		final String text;
		final Object value;
		final int line;

		Token(Kind kind, String text, Object value, int line) {
			this.kind = kind;
			this.text = text;
			this.value = value;
			this.line = line;
		}

		boolean is(String s) {
			return (kind == Kind.SYMBOL || kind == Kind.IDENT) && text.equals(s);
		}

		@Override
		public String toString() {
			return kind == Kind.END ? "end of text" : "'" + text + "'";
		}
	}

	private final List<Token> tokens = new ArrayList<>();
	private final List<Problem> generalProblems = new ArrayList<>();

	private void tokenize(String text) {
		int line = 1;
		int i = 0;
		int n = text.length();
		while (i < n) {
			char c = text.charAt(i);
			if (c == '\n') {
				line++;
				i++;
			} else if (Character.isWhitespace(c)) {
				i++;
			} else if (c == '/' && i + 1 < n && text.charAt(i + 1) == '/') {
				while (i < n && text.charAt(i) != '\n') {
					i++;
				}
			} else if (c == '/' && i + 1 < n && text.charAt(i + 1) == '*') {
				int end = text.indexOf("*/", i + 2);
				int stop = end < 0 ? n : end + 2;
				for (int k = i; k < stop; k++) {
					if (text.charAt(k) == '\n') {
						line++;
					}
				}
				i = stop;
			} else if (Character.isLetter(c) || c == '_' || c == '^') {
				int start = i;
				if (c == '^') {
					start++;
					i++;
				}
				while (i < n && (Character.isLetterOrDigit(text.charAt(i)) || text.charAt(i) == '_')) {
					i++;
				}
				tokens.add(new Token(Kind.IDENT, text.substring(start, i), null, line));
			} else if (Character.isDigit(c) || (c == '-' && i + 1 < n && Character.isDigit(text.charAt(i + 1)))) {
				int start = i;
				i++;
				while (i < n && Character.isDigit(text.charAt(i))) {
					i++;
				}
				boolean decimal = false;
				if (i + 1 < n && text.charAt(i) == '.' && Character.isDigit(text.charAt(i + 1))) {
					decimal = true;
					i++;
					while (i < n && Character.isDigit(text.charAt(i))) {
						i++;
					}
				}
				String s = text.substring(start, i);
				Object value;
				try {
					value = decimal ? (Object) Double.valueOf(s) : (Object) Integer.valueOf(s);
				} catch (NumberFormatException e) {
					value = Long.valueOf(s);
				}
				tokens.add(new Token(Kind.NUMBER, s, value, line));
			} else if (c == '"' || c == '\'') {
				int startLine = line;
				StringBuilder sb = new StringBuilder();
				i++;
				boolean closed = false;
				while (i < n) {
					char d = text.charAt(i);
					if (d == c) {
						closed = true;
						i++;
						break;
					}
					if (d == '\n') {
						line++;
					}
					if (d == '\\' && i + 1 < n) {
						char e = text.charAt(i + 1);
						sb.append(e == 'n' ? '\n' : e == 't' ? '\t' : e);
						i += 2;
					} else {
						sb.append(d);
						i++;
					}
				}
				if (!closed) {
					generalProblems.add(new Problem(startLine, "String literal is not closed"));
				}
				tokens.add(new Token(Kind.STRING, sb.toString(), sb.toString(), startLine));
			} else if ((c == '=' || c == '!') && i + 1 < n && text.charAt(i + 1) == '=') {
				tokens.add(new Token(Kind.SYMBOL, c + "=", null, line));
				i += 2;
			} else if (c == ':' && i + 1 < n && text.charAt(i + 1) == ':') {
				tokens.add(new Token(Kind.SYMBOL, "::", null, line));
				i += 2;
			} else {
				tokens.add(new Token(Kind.SYMBOL, String.valueOf(c), null, line));
				i++;
			}
		}
		tokens.add(new Token(Kind.END, "", null, line));
	}

	// ---------------------------------------------------------------- syntax tree

	/** A variable (name, "_" for a new anonymous one) or a literal value. */
	private static final class Arg {
		final String variable;
		final Object literal;

		Arg(String variable, Object literal) {
			this.variable = variable;
			this.literal = literal;
		}
	}

	/** An operand of == or !=: an argument, or "count find p(...)". */
	private static final class Operand {
		final Arg arg;
		final Call count;

		Operand(Arg arg, Call count) {
			this.arg = arg;
			this.count = count;
		}
	}

	private static final class Call {
		final String pattern;
		final List<Arg> args;
		final int line;

		Call(String pattern, List<Arg> args, int line) {
			this.pattern = pattern;
			this.args = args;
			this.line = line;
		}
	}

	private interface Statement {
	}

	/** Type(x); or Type.f1.f2(x, y); */
	private static final class PathStatement implements Statement {
		final String type;
		final List<String> features;
		final List<Arg> args;
		final int line;

		PathStatement(String type, List<String> features, List<Arg> args, int line) {
			this.type = type;
			this.features = features;
			this.args = args;
			this.line = line;
		}
	}

	private static final class CompareStatement implements Statement {
		final Operand left;
		final boolean equal;
		final Operand right;

		CompareStatement(Operand left, boolean equal, Operand right) {
			this.left = left;
			this.equal = equal;
			this.right = right;
		}
	}

	private static final class CallStatement implements Statement {
		final boolean negative;
		final Call call;

		CallStatement(boolean negative, Call call) {
			this.negative = negative;
			this.call = call;
		}
	}

	private static final class Param {
		final String name;
		final String type;
		final int line;

		Param(String name, String type, int line) {
			this.name = name;
			this.type = type;
			this.line = line;
		}
	}

	private static final class PatternDef {
		String name;
		int line;
		final List<Param> params = new ArrayList<>();
		final List<List<Statement>> bodies = new ArrayList<>();
		final List<Problem> problems = new ArrayList<>();
		final Set<PatternDef> calls = new HashSet<>();
		ParsedPQuery query;
	}

	// ---------------------------------------------------------------- parser

	private int pos;
	private String packageName = "";
	private final List<EPackage> imports = new ArrayList<>();
	private final List<PatternDef> patterns = new ArrayList<>();

	private Token peek() {
		return tokens.get(pos);
	}

	private Token peek(int ahead) {
		return tokens.get(Math.min(pos + ahead, tokens.size() - 1));
	}

	private Token next() {
		Token t = tokens.get(pos);
		if (t.kind != Kind.END) {
			pos++;
		}
		return t;
	}

	private Token expect(String symbol) throws SyntaxError {
		Token t = peek();
		if (!t.is(symbol)) {
			throw new SyntaxError(t.line, "Expected '" + symbol + "' but found " + t);
		}
		return next();
	}

	private String identifier(String what) throws SyntaxError {
		Token t = peek();
		if (t.kind != Kind.IDENT) {
			throw new SyntaxError(t.line, "Expected " + what + " but found " + t);
		}
		return next().text;
	}

	private String qualifiedName(String what) throws SyntaxError {
		StringBuilder name = new StringBuilder(identifier(what));
		while (peek().is(".") && peek(1).kind == Kind.IDENT) {
			next();
			name.append('.').append(next().text);
		}
		return name.toString();
	}

	private boolean atPatternStart() {
		return peek().is("pattern") || (peek().is("private") && peek(1).is("pattern"));
	}

	/** Parses the whole text into the header and the pattern definitions. */
	private void parse() {
		try {
			if (peek().is("package")) {
				next();
				packageName = qualifiedName("a package name");
				if (peek().is(";")) {
					next();
				}
			}
			while (peek().is("import")) {
				Token importToken = next();
				Token uri = next();
				if (uri.kind != Kind.STRING) {
					throw new SyntaxError(uri.line, "Expected the nsURI string of an import but found " + uri);
				}
				EPackage ePackage = EPackage.Registry.INSTANCE.getEPackage((String) uri.value);
				if (ePackage == null) {
					generalProblems.add(new Problem(importToken.line, "No EPackage is registered with nsURI " + uri.value));
				} else {
					imports.add(ePackage);
				}
				if (peek().is(";")) {
					next();
				}
			}
		} catch (SyntaxError e) {
			generalProblems.add(new Problem(e.line, e.getMessage()));
		}
		skipToPatternStart(true);
		while (peek().kind != Kind.END) {
			PatternDef pattern = new PatternDef();
			pattern.line = peek().line;
			patterns.add(pattern);
			try {
				parsePattern(pattern);
			} catch (SyntaxError e) {
				pattern.problems.add(new Problem(e.line, e.getMessage()));
			}
			if (pattern.name == null) {
				pattern.name = "pattern_at_line_" + pattern.line;
			}
			skipToPatternStart(pattern.problems.isEmpty());
		}
	}

	/** Skips to the next "pattern" keyword outside braces; reports skipped text if asked to. */
	private void skipToPatternStart(boolean report) {
		// Annotations such as @Constraint(...) before a pattern, which VIATRA's pattern language
		// accepts, count in this stub as text outside a pattern. When report is true, the first
		// skipped token gives one problem, and that problem later goes to every pattern.
		int depth = 0;
		boolean reported = !report;
		while (peek().kind != Kind.END && !(depth <= 0 && atPatternStart())) {
			Token t = next();
			if (!reported) {
				generalProblems.add(new Problem(t.line, "Unexpected " + t + " outside of a pattern"));
				reported = true;
			}
			if (t.is("{")) {
				depth++;
			} else if (t.is("}")) {
				depth--;
			}
		}
	}

	private void parsePattern(PatternDef pattern) throws SyntaxError {
		if (peek().is("private")) {
			next();
		}
		expect("pattern");
		pattern.name = identifier("a pattern name");
		expect("(");
		if (!peek().is(")")) {
			do {
				Token nameToken = peek();
				String name = identifier("a parameter name");
				String type = null;
				if (peek().is(":")) {
					next();
					// Only one identifier is read as the type. A Java-typed parameter such as x :
					// java String, which VIATRA's pattern language accepts, therefore fails in
					// this stub with "Expected ')'" at the second word. The type itself is looked
					// up only among the imported EPackages.
					type = identifier("a parameter type");
				}
				pattern.params.add(new Param(name, type, nameToken.line));
			} while (peek().is(",") && next() != null);
		}
		expect(")");
		pattern.bodies.add(parseBody(pattern));
		while (peek().is("or")) {
			next();
			pattern.bodies.add(parseBody(pattern));
		}
	}

	private List<Statement> parseBody(PatternDef pattern) throws SyntaxError {
		expect("{");
		List<Statement> statements = new ArrayList<>();
		while (!peek().is("}")) {
			if (peek().kind == Kind.END || (atPatternStart() && peek(1).kind == Kind.IDENT)) {
				throw new SyntaxError(peek().line, "Missing '}' at the end of the pattern body");
			}
			Statement statement = parseStatement(pattern);
			if (statement != null) {
				statements.add(statement);
			}
		}
		expect("}");
		return statements;
	}

	private Statement parseStatement(PatternDef pattern) throws SyntaxError {
		Token t = peek();
		if ((t.is("check") || t.is("eval")) && peek(1).is("(")) {
			// Check and eval expressions, which VIATRA's pattern language evaluates, only become a
			// problem of the pattern in this stub. The statement is skipped up to its semicolon,
			// and the body is built without it.
			pattern.problems.add(new Problem(t.line, "Expressions (" + t.text + ") are not supported"));
			skipPastSemicolon();
			return null;
		}
		if (t.is("neg") && peek(1).is("find")) {
			next();
			next();
			Call call = parseCall();
			expect(";");
			return new CallStatement(true, call);
		}
		if (t.is("find")) {
			next();
			Call call = parseCall();
			expect(";");
			return new CallStatement(false, call);
		}
		if (t.kind == Kind.IDENT && (peek(1).is("(") || peek(1).is(".")) && !t.is("count")) {
			String type = next().text;
			List<String> features = new ArrayList<>();
			while (peek().is(".")) {
				next();
				features.add(identifier("a feature name"));
			}
			expect("(");
			List<Arg> args = parseArgs();
			expect(")");
			expect(";");
			int expected = features.isEmpty() ? 1 : 2;
			if (args.size() != expected) {
				throw new SyntaxError(t.line, (features.isEmpty() ? "A type constraint takes 1 argument" : "A path expression takes 2 arguments") + ", not " + args.size());
			}
			if (args.get(0).variable == null) {
				throw new SyntaxError(t.line, "The first argument of " + type + " must be a variable");
			}
			return new PathStatement(type, features, args, t.line);
		}
		Operand left = parseOperand();
		Token op = next();
		if (!op.is("==") && !op.is("!=")) {
			throw new SyntaxError(op.line, "Expected '==' or '!=' but found " + op);
		}
		Operand right = parseOperand();
		expect(";");
		return new CompareStatement(left, op.is("=="), right);
	}

	private void skipPastSemicolon() {
		int depth = 0;
		while (peek().kind != Kind.END) {
			Token t = peek();
			if (depth == 0 && t.is("}")) {
				return;
			}
			next();
			if (t.is("(") || t.is("{")) {
				depth++;
			} else if (t.is(")") || t.is("}")) {
				depth--;
			} else if (depth == 0 && t.is(";")) {
				return;
			}
		}
	}

	private Operand parseOperand() throws SyntaxError {
		if (peek().is("count") && peek(1).is("find")) {
			next();
			next();
			return new Operand(null, parseCall());
		}
		return new Operand(parseArg(), null);
	}

	private Call parseCall() throws SyntaxError {
		int line = peek().line;
		String name = qualifiedName("a pattern name");
		// A transitive closure call such as find p+(x, y), which VIATRA's pattern language
		// accepts, ends here in an "Expected '('" syntax error, because only a plain qualified
		// name may come before the arguments.
		expect("(");
		List<Arg> args = parseArgs();
		expect(")");
		return new Call(name, args, line);
	}

	private List<Arg> parseArgs() throws SyntaxError {
		List<Arg> args = new ArrayList<>();
		if (peek().is(")")) {
			return args;
		}
		args.add(parseArg());
		while (peek().is(",")) {
			next();
			args.add(parseArg());
		}
		return args;
	}

	private Arg parseArg() throws SyntaxError {
		Token t = next();
		switch (t.kind) {
		case STRING:
		case NUMBER:
			return new Arg(null, t.value);
		case IDENT:
			if (t.text.equals("true") || t.text.equals("false")) {
				return new Arg(null, Boolean.valueOf(t.text));
			}
			return new Arg(t.text, null);
		default:
			throw new SyntaxError(t.line, "Expected a variable or a literal but found " + t);
		}
	}

	// ---------------------------------------------------------------- resolution

	/** Resolves names and turns each body into the steps that build its PBody. */
	private final class Resolver {
		final PatternDef pattern;
		final List<Consumer<PBody>> steps = new ArrayList<>();
		final Set<String> usedVariables = new HashSet<>();
		int virtualCount;

		Resolver(PatternDef pattern) {
			this.pattern = pattern;
		}

		void problem(int line, String message) {
			pattern.problems.add(new Problem(line, message));
		}

		String newVirtual() {
			return ".virtual{" + (virtualCount++) + "}";
		}

		/** The name of the body variable an argument stands for (a literal gets a constant variable). */
		String variable(Arg arg) {
			if (arg.variable == null) {
				String name = newVirtual();
				Object value = arg.literal;
				steps.add(body -> new ConstantValue(body, body.getOrCreateVariableByName(name), value));
				return name;
			}
			if (arg.variable.equals("_")) {
				return "_<" + (virtualCount++) + ">";
			}
			usedVariables.add(arg.variable);
			return arg.variable;
		}

		FlatTuple tuple(PBody body, List<String> names) {
			Object[] variables = new Object[names.size()];
			for (int i = 0; i < variables.length; i++) {
				variables[i] = body.getOrCreateVariableByName(names.get(i));
			}
			return new FlatTuple(variables);
		}

		void resolve(Statement statement) {
			if (statement instanceof PathStatement) {
				resolvePath((PathStatement) statement);
			} else if (statement instanceof CallStatement) {
				CallStatement call = (CallStatement) statement;
				PatternDef callee = callee(call.call);
				List<String> args = new ArrayList<>();
				for (Arg arg : call.call.args) {
					args.add(variable(arg));
				}
				if (callee != null) {
					boolean negative = call.negative;
					steps.add(body -> {
						if (negative) {
							new NegativePatternCall(body, tuple(body, args), callee.query);
						} else {
							new PositivePatternCall(body, tuple(body, args), callee.query);
						}
					});
				}
			} else {
				CompareStatement compare = (CompareStatement) statement;
				String left = operand(compare.left);
				String right = operand(compare.right);
				boolean equal = compare.equal;
				steps.add(body -> {
					PVariable l = body.getOrCreateVariableByName(left);
					PVariable r = body.getOrCreateVariableByName(right);
					if (equal) {
						new Equality(body, l, r);
					} else {
						new Inequality(body, l, r);
					}
				});
			}
		}

		String operand(Operand operand) {
			if (operand.arg != null) {
				return variable(operand.arg);
			}
			PatternDef callee = callee(operand.count);
			List<String> args = new ArrayList<>();
			for (Arg arg : operand.count.args) {
				args.add(variable(arg));
			}
			String result = newVirtual();
			if (callee != null) {
				steps.add(body -> new PatternMatchCounter(body, tuple(body, args), callee.query,
						body.getOrCreateVariableByName(result)));
			}
			return result;
		}

		PatternDef callee(Call call) {
			PatternDef found = null;
			for (PatternDef candidate : patterns) {
				if (found == null && (call.pattern.equals(candidate.name) || call.pattern.equals(fqn(candidate)))) {
					found = candidate;
				}
			}
			if (found == null) {
				problem(call.line, "Unknown pattern " + call.pattern);
				return null;
			}
			if (found.params.size() != call.args.size()) {
				problem(call.line, "Pattern " + call.pattern + " has " + found.params.size() + " parameters, but is called with " + call.args.size() + " arguments");
				return null;
			}
			pattern.calls.add(found);
			return found;
		}

		void resolvePath(PathStatement path) {
			EClassifier type = classifier(path.type, path.line, pattern);
			if (type == null) {
				return;
			}
			String source = variable(path.args.get(0));
			IInputKey typeKey = key(type);
			steps.add(body -> new TypeConstraint(body, tuple(body, List.of(source)), typeKey));
			if (path.features.isEmpty()) {
				return;
			}
			String current = source;
			EClassifier currentType = type;
			for (int i = 0; i < path.features.size(); i++) {
				String featureName = path.features.get(i);
				if (!(currentType instanceof EClass)) {
					problem(path.line, "Feature " + featureName + " cannot be navigated from data type " + currentType.getName());
					return;
				}
				EStructuralFeature feature = ((EClass) currentType).getEStructuralFeature(featureName);
				if (feature == null) {
					problem(path.line, "Unknown feature " + featureName + " of " + currentType.getName());
					return;
				}
				String from = current;
				String to = newVirtual();
				EStructuralFeatureInstancesKey featureKey = new EStructuralFeatureInstancesKey(feature);
				steps.add(body -> new TypeConstraint(body, tuple(body, List.of(from, to)), featureKey));
				currentType = feature.getEType();
				if (currentType instanceof EClass) {
					IInputKey targetKey = key(currentType);
					steps.add(body -> new TypeConstraint(body, tuple(body, List.of(to)), targetKey));
				}
				current = to;
			}
			String target = variable(path.args.get(1));
			String last = current;
			steps.add(body -> new Equality(body, body.getOrCreateVariableByName(last), body.getOrCreateVariableByName(target)));
		}
	}

	String fqn(PatternDef pattern) {
		return packageName.isEmpty() ? pattern.name : packageName + "." + pattern.name;
	}

	private EClassifier classifier(String name, int line, PatternDef pattern) {
		for (EPackage ePackage : imports) {
			EClassifier found = find(ePackage, name);
			if (found != null) {
				return found;
			}
		}
		pattern.problems.add(new Problem(line, "Unknown type " + name));
		return null;
	}

	private static EClassifier find(EPackage ePackage, String name) {
		EClassifier found = ePackage.getEClassifier(name);
		for (int i = 0; found == null && i < ePackage.getESubpackages().size(); i++) {
			found = find(ePackage.getESubpackages().get(i), name);
		}
		return found;
	}

	static IInputKey key(EClassifier type) {
		return type instanceof EClass ? new EClassTransitiveInstancesKey((EClass) type)
				: new EDataTypeInSlotsKey((EDataType) type);
	}

	// ---------------------------------------------------------------- driver

	/** Parses the text and returns one query per pattern, in text order. */
	static List<ParsedPQuery> parse(String text) {
		PatternParser parser = new PatternParser();
		parser.tokenize(text == null ? "" : text);
		parser.parse();
		return parser.resolveAll();
	}

	private List<ParsedPQuery> resolveAll() {
		Map<String, PatternDef> byName = new LinkedHashMap<>();
		for (PatternDef pattern : patterns) {
			if (byName.containsKey(pattern.name)) {
				pattern.problems.add(new Problem(pattern.line, "Duplicate pattern " + pattern.name));
			}
			byName.putIfAbsent(pattern.name, pattern);
			List<ParsedPQuery.Parameter> parameters = new ArrayList<>();
			for (Param param : pattern.params) {
				EClassifier type = null;
				if (param.type != null) {
					type = classifier(param.type, param.line, pattern);
				}
				parameters.add(new ParsedPQuery.Parameter(param.name, type));
			}
			pattern.query = new ParsedPQuery(fqn(pattern), parameters);
		}
		for (PatternDef pattern : patterns) {
			for (List<Statement> statements : pattern.bodies) {
				Resolver resolver = new Resolver(pattern);
				for (Statement statement : statements) {
					resolver.resolve(statement);
				}
				for (Param param : pattern.params) {
					if (param.type == null && !resolver.usedVariables.contains(param.name)) {
						pattern.problems.add(new Problem(param.line, "Parameter " + param.name + " has no type and is not constrained in a body"));
					}
				}
				pattern.query.addBody(resolver.steps);
			}
		}
		for (PatternDef pattern : patterns) {
			if (reaches(pattern, pattern, new HashSet<>())) {
				pattern.problems.add(new Problem(pattern.line, "Recursive pattern calls are not supported (" + pattern.name + ")"));
			}
		}
		for (PatternDef pattern : patterns) {
			pattern.problems.addAll(0, generalProblems);
		}
		boolean changed = true;
		while (changed) {
			changed = false;
			for (PatternDef pattern : patterns) {
				if (!pattern.problems.isEmpty()) {
					continue;
				}
				for (PatternDef callee : pattern.calls) {
					if (!callee.problems.isEmpty()) {
						pattern.problems.add(new Problem(pattern.line, "Called pattern " + callee.name + " has errors"));
						changed = true;
						break;
					}
				}
			}
		}
		List<ParsedPQuery> result = new ArrayList<>();
		for (PatternDef pattern : patterns) {
			pattern.problems.sort(Comparator.comparingInt(problem -> problem.line));
			pattern.query.setProblems(pattern.problems);
			result.add(pattern.query);
		}
		return result;
	}

	private static boolean reaches(PatternDef from, PatternDef target, Set<PatternDef> seen) {
		for (PatternDef callee : from.calls) {
			if (callee == target || (seen.add(callee) && reaches(callee, target, seen))) {
				return true;
			}
		}
		return false;
	}
}
