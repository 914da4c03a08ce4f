package valvidor.videotomp3converter.audioconverter.util;

/**
 * A processed gallery file: the type of ResultTrimVideo's set of processed files.
 */
public class ProcessGalleryFile {
}
