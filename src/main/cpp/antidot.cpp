// AntidotApiImpl's native side: GETs to ANTIDOT_URL with cpp-httplib
#include <jni.h>
#include <httplib.h>

static JavaVM *vm;
static std::string url, agent;

static std::string str(JNIEnv *env, jstring s) {
  auto c = env->GetStringUTFChars(s, nullptr);
  std::string r = c;
  env->ReleaseStringUTFChars(s, c);
  return r;
}

extern "C" jboolean Java_com_veldalio_AntidotApiImpl_start(JNIEnv *env, jobject, jstring version) {
  env->GetJavaVM(&vm);
  agent = str(env, version);
  url = getenv("ANTIDOT_URL") ?: "";
  return true;
}

extern "C" void Java_com_veldalio_AntidotApiImpl_send(JNIEnv *env, jobject self, jint id, jstring path) {
  std::thread([api = env->NewGlobalRef(self), id, path = str(env, path)] {
    int code = -2;
    std::string body, date;
    if (!url.empty()) {
      auto r = httplib::Client(url).Get(path.c_str(), {{"User-Agent", agent}});
      int e = (int) r.error();
      code = r ? r->status : -(e + (e >= 2));
      if (r) body = r->body, date = r->get_header_value("Date");
    }
    JNIEnv *env;
    vm->AttachCurrentThread((void **) &env, nullptr);
    env->CallVoidMethod(api, env->GetMethodID(env->GetObjectClass(api), "onResult", "(IILjava/lang/String;Ljava/lang/String;)V"),
      id, code, env->NewStringUTF(body.c_str()), env->NewStringUTF(date.c_str()));
    env->DeleteGlobalRef(api);
    vm->DetachCurrentThread();
  }).detach();
}
