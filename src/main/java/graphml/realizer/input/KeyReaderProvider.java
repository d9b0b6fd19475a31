package graphml.realizer.input;

/**
 * Offers a data reader for the keys it knows.
 */
public interface KeyReaderProvider {
  void offerReader(KeyReaderRequest event);
}
