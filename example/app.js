// The module's example: resizes and crops the image named by -Dimage (see the README's start
// command) and returns the size of each result.
var m = require('org.raldetor.ti.imageasresized');
var image = String(java.lang.System.getProperty('image'));

function describe(blob) {
    return blob.width + 'x' + blob.height + ' ' + blob.mimeType + ', ' + blob.length + ' bytes';
}

var resized = m.imageAsResized(64, 48, image, 80);
m.exampleProp = 'resized and cropped';
[
    'imageAsResized: ' + describe(resized),
    'imageAsCropped: ' + describe(m.imageAsCropped(0, 0, image, 32, 32, 80)),
    'cameraImageAsResized: ' + describe(m.cameraImageAsResized(resized, 32, 24, 50)),
    'cameraImageAsCropped: ' + describe(m.cameraImageAsCropped(resized, 16, 8, 32, 32, 50)),
    'example: ' + m.example()
].join('\n');
