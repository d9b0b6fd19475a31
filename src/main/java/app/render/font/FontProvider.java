package app.render.font;

/** Node configuration role: the font provider (looked up by class in ConfigRegistry). */
public interface FontProvider {
}
