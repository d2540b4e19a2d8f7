/*
 * Reads an XML description of transformation functions into a FunctionTransformationMap. Each
 * function element declares a name, its parameters and then transformation blocks. Each block
 * lists statement generator names and one output, which is either an instance of a class named in
 * outputClass or a template built from text and argument references. Parameters are added before
 * the transformations are read, so template arguments can be checked against them. Structural
 * problems become XmlParseException, while a template that names an undeclared parameter raises
 * IllegalArgumentException.
 */
package de.gallanix.cadenza.core.repository.persistence.functiontransformer;

import de.gallanix.cadenza.core.repository.functiontransformer.ArgumentOutputFragment;
import de.gallanix.cadenza.core.repository.functiontransformer.DefaultFunctionTransformation;
import de.gallanix.cadenza.core.repository.functiontransformer.FunctionTransformationMap;
import de.gallanix.cadenza.core.repository.functiontransformer.IFunctionTransformation;
import de.gallanix.cadenza.core.repository.functiontransformer.IOutputFragment;
import de.gallanix.cadenza.core.repository.functiontransformer.IOutputFragmentVisitor;
import de.gallanix.cadenza.core.repository.functiontransformer.TextOutputFragment;
import de.gallanix.cadenza.core.repository.functiontransformer.TransformationFunction;
import de.gallanix.lib.io.DisyIOException;
import de.gallanix.lib.io.XmlParseException;
import de.gallanix.lib.xml.dom4j.DocumentUtilities;
import de.gallanix.lib.xml.dom4j.ElementIterator;
import de.gallanix.lib.xml.dom4j.ElementUtilities;

import java.io.InputStream;

import org.dom4j.Comment;
import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.Node;
import org.dom4j.Text;

public class FunctionTransformationsReader {

  private static final String TAG_FUNCTION = "function"; //$NON-NLS-1$
  private static final String ATT_NAME = "name"; //$NON-NLS-1$
  private static final String TAG_PARAMETER = "parameter"; //$NON-NLS-1$
  private static final String TAG_TRANSFORMATION = "transformation"; //$NON-NLS-1$
  private static final String TAG_STATEMENTGENERATOR = "statementGenerator"; //$NON-NLS-1$
  private static final String TAG_OUTPUT = "output"; //$NON-NLS-1$
  private static final String TAG_ARGUMENT = "argument"; //$NON-NLS-1$
  private static final String ATT_OUTPUT_CLASS = "outputClass"; //$NON-NLS-1$

  public FunctionTransformationMap readTransformations(InputStream stream) throws DisyIOException {
    Document document = DocumentUtilities.read(stream);
    ElementIterator iterator = new ElementIterator(document.getRootElement());
    Element[] functionElements = iterator.nextElements(TAG_FUNCTION, false);
    FunctionTransformationMap map = new FunctionTransformationMap();
    for (Element element : functionElements) {
      map.addFunction(readFunction(element));
    }
    iterator.checkForNoMoreElements();
    return map;
  }

  private TransformationFunction readFunction(Element functionElement) throws XmlParseException {
    String name = readName(functionElement);
    TransformationFunction function = new TransformationFunction(name);
    ElementIterator iterator = new ElementIterator(functionElement);
    // Parameters are collected first; the argument check in readDefaultOutput relies on this list
    // being complete.
    Element[] parameterElements = iterator.nextElements(TAG_PARAMETER, false);
    for (Element element : parameterElements) {
      function.addParameter(readName(element));
    }
    Element[] transformationElements = iterator.nextElements(TAG_TRANSFORMATION, true);
    for (Element element : transformationElements) {
      readTransformation(function, element);
    }
    iterator.checkForNoMoreElements();
    return function;
  }

  private void readTransformation(TransformationFunction function, Element transformationElement)
      throws XmlParseException {
    ElementIterator iterator = new ElementIterator(transformationElement);
    // Statement generators are taken before the output element, matching their order in the file,
    // but they are registered only after the output has been built.
    Element[] statementGeneratorElements = iterator.nextElements(TAG_STATEMENTGENERATOR, true);
    IFunctionTransformation output = readOutput(function, iterator.nextElement(TAG_OUTPUT, true));
    for (Element element : statementGeneratorElements) {
      // The same output object is registered under every statement generator name in this block.
      function.addTransformation(readName(element), output);
    }

    iterator.checkForNoMoreElements();
  }

  private void checkArguments(final TransformationFunction function,
      DefaultFunctionTransformation output) {
    // Text fragments need no check; only argument fragments are compared with the function's
    // declared parameters.
    IOutputFragmentVisitor visitor = new IOutputFragmentVisitor() {

      @Override
      public void visit(TextOutputFragment fragment) {
        // ignore
      }

      @Override
      public void visit(ArgumentOutputFragment fragment) {
        String argumentName = fragment.getArgumentName();
        if (!function.containsParameter(argumentName)) {
          // This exception is unchecked, so it is not wrapped as XmlParseException and reaches the
          // callers of readTransformations unchanged.
          throw new IllegalArgumentException("argument " + argumentName + " not found in function " //$NON-NLS-1$ //$NON-NLS-2$
              + function.getName());
        }
      }
    };
    for (int i = 0; i < output.getFragmentCount(); i++) {
      IOutputFragment fragment = output.getFragment(i);
      fragment.accept(visitor);
    }
  }

  private IFunctionTransformation readOutput(TransformationFunction function,
      Element outputElement) throws XmlParseException {
    String outputClassName = outputElement.attributeValue(ATT_OUTPUT_CLASS);
    // Without outputClass the element's content is parsed as a template; with it, the content is
    // ignored and no argument check is made.
    if (outputClassName == null) {
      return readDefaultOutput(function, outputElement);
    }
    try {
      // The named class needs an accessible no-argument constructor. A class that does not
      // implement IFunctionTransformation fails with ClassCastException, which is not caught here.
      return (IFunctionTransformation) Class.forName(outputClassName).newInstance();
    }
    catch (InstantiationException e) {
      // Each of the three checked reflection failures is rethrown as XmlParseException.
      throw new XmlParseException(e);
    }
    catch (IllegalAccessException e) {
      throw new XmlParseException(e);
    }
    catch (ClassNotFoundException e) {
      throw new XmlParseException(e);
    }
  }

  private IFunctionTransformation readDefaultOutput(TransformationFunction function,
      Element outputElement) throws XmlParseException {
    DefaultFunctionTransformation output = new DefaultFunctionTransformation();

    // Walks all child nodes, not only elements, so mixed content keeps its order:
    // <output>UPPER(<argument name="x"/>)</output> gives text "UPPER(", argument x, then text ")".
    for (int i = 0; i < outputElement.nodeCount(); i++) {
      Node node = outputElement.node(i);
      if ((node instanceof Element) && TAG_ARGUMENT.equals(node.getName())) {
        Element element = (Element) node;
        output.addFragment(new ArgumentOutputFragment(readName(element)));
      }
      else if (node instanceof Text) {
        Text text = (Text) node;
        // Text is kept verbatim, including whitespace and line breaks around argument elements.
        output.addFragment(new TextOutputFragment(text.getText()));
      }
      else if (!(node instanceof Comment)) {
        // Reached for any element other than argument and for every other node kind except
        // comments, which are skipped.
        throw new XmlParseException("Node not allowed: " + node); //$NON-NLS-1$
      }
    }
    // Runs only once the whole template is built, so every argument fragment is checked.
    checkArguments(function, output);
    return output;

  }

  private String readName(Element namedElement) throws XmlParseException {
    // Shared by function, parameter, statement generator and argument elements, each of which must
    // carry a name attribute.
    return ElementUtilities.getRequiredStringAttributeValue(namedElement, ATT_NAME);
  }
}
